/*
 * Converts the DeviceRequest parameter value choice to and from a flat serializable form, with one
 * nullable field per variant and the listed serializers for the complex types. toModel passes
 * every field to Value.from. fromModel fills each field from the matching as* accessor. The
 * Boolean variant is split into its raw value and an Element, following the FHIR JSON pairing of
 * value and _value.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.DeviceRequest
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Range
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4b.serializers.RangeSerializer

import kotlinx.serialization.Serializable

@Serializable
public data class DeviceRequestParameterValueSurrogate(
  @Serializable(with = CodeableConceptSerializer::class)
  var valueCodeableConcept: CodeableConcept? = null,
  @Serializable(with = QuantitySerializer::class) var valueQuantity: Quantity? = null,
  @Serializable(with = RangeSerializer::class) var valueRange: Range? = null,
  var valueBoolean: Boolean? = null,
  var _valueBoolean: Element? = null,
) {
  /**
   * Because of !!, a null result from Value.from surfaces here as a NullPointerException.
   */
  public fun toModel(): DeviceRequest.Parameter.Value =
    DeviceRequest.Parameter.Value.from(
      valueCodeableConcept,
      valueQuantity,
      valueRange,
      dev.ohs.fhir.model.r4b.Boolean.of(valueBoolean, _valueBoolean)
    )!!

  public companion object {
    /**
     * Both Boolean fields come from the same accessor, so when asBoolean returns null,
     * valueBoolean and _valueBoolean are both null.
     */
    public fun fromModel(model: DeviceRequest.Parameter.Value): DeviceRequestParameterValueSurrogate =
      DeviceRequestParameterValueSurrogate(
        valueCodeableConcept = model.asCodeableConcept()?.value,
        valueQuantity = model.asQuantity()?.value,
        valueRange = model.asRange()?.value,
        valueBoolean = model.asBoolean()?.value?.value,
        _valueBoolean = model.asBoolean()?.value?.toElement()
      )
  }
}
