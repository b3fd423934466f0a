/*
 * Flattens the value choice of a device request parameter into one property per alternative:
 * CodeableConcept, Quantity, Range, or a boolean kept as a raw value plus an underscore-named
 * Element. The two methods convert this shape to and from the model's choice type.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.DeviceRequest
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Range
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.RangeSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class DeviceRequestParameterValueSurrogate(
  @Serializable(with = CodeableConceptSerializer::class) var valueCodeableConcept: CodeableConcept? = null,
  @Serializable(with = QuantitySerializer::class) var valueQuantity: Quantity? = null,
  @Serializable(with = RangeSerializer::class) var valueRange: Range? = null,
  var valueBoolean: Boolean? = null,
  var _valueBoolean: Element? = null,
) {
  /**
   * The boolean is rebuilt from its value and Element before all four alternatives go to from. A
   * null from from makes the !! throw.
   */
  fun toModel(): DeviceRequest.Parameter.Value =
    DeviceRequest.Parameter.Value.from(
      valueCodeableConcept,
      valueQuantity,
      valueRange,
      dev.ohs.fhir.model.r5.Boolean.of(valueBoolean, _valueBoolean),
    )!!

  companion object {
    /**
     * Each alternative is read through its as- accessor, and when an accessor returns null its
     * fields stay null.
     */
    fun fromModel(model: DeviceRequest.Parameter.Value): DeviceRequestParameterValueSurrogate =
      DeviceRequestParameterValueSurrogate(
        valueCodeableConcept = model.asCodeableConcept()?.value,
        valueQuantity = model.asQuantity()?.value,
        valueRange = model.asRange()?.value,
        valueBoolean = model.asBoolean()?.value?.value,
        _valueBoolean = model.asBoolean()?.value?.toElement(),
      )
  }
}
