/*
 * Converts a SupplyRequest parameter's choice-typed value to and from one serializable object with
 * a nullable property per variant. fromModel spreads the model into these fields, and toModel
 * hands them back to Value.from to rebuild the model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Range
import dev.ohs.fhir.model.r5.SupplyRequest
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.RangeSerializer
import kotlinx.serialization.Serializable

/**
 * A Boolean value is stored in two fields: valueBoolean holds the raw value and _valueBoolean
 * holds its Element part.
 */
@Serializable
data class SupplyRequestParameterValueSurrogate(
  @Serializable(with = CodeableConceptSerializer::class)
  var valueCodeableConcept: CodeableConcept? = null,

  @Serializable(with = QuantitySerializer::class)
  var valueQuantity: Quantity? = null,

  @Serializable(with = RangeSerializer::class)
  var valueRange: Range? = null,

  var valueBoolean: Boolean? = null,
  var _valueBoolean: Element? = null,
) {
  /**
   * Boolean.of joins the two Boolean fields back together. The !! throws if Value.from returns
   * null.
   */
  fun toModel(): SupplyRequest.Parameter.Value =
    SupplyRequest.Parameter.Value.from(
      valueCodeableConcept,
      valueQuantity,
      valueRange,
      dev.ohs.fhir.model.r5.Boolean.of(valueBoolean, _valueBoolean),
    )!!

  companion object {
    /**
     * Each asX() call returns null unless the model is that variant, so only the matching field is
     * set.
     */
    fun fromModel(model: SupplyRequest.Parameter.Value): SupplyRequestParameterValueSurrogate =
      SupplyRequestParameterValueSurrogate(
        valueCodeableConcept = model.asCodeableConcept()?.value,
        valueQuantity = model.asQuantity()?.value,
        valueRange = model.asRange()?.value,
        valueBoolean = model.asBoolean()?.value?.value,
        _valueBoolean = model.asBoolean()?.value?.toElement(),
      )
  }
}
