/*
 * Maps a SupplyRequest parameter value, a choice among codeable concept, quantity, range and
 * boolean, to a flat serializable shape with one nullable field per choice. fromModel flattens the
 * model into this shape, and toModel rebuilds the model from it.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.Range
import dev.ohs.fhir.model.r4.SupplyRequest
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4.serializers.RangeSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class SupplyRequestParameterValueSurrogate(
  public var valueCodeableConcept: @Serializable(with = CodeableConceptSerializer::class) CodeableConcept? = null,
  public var valueQuantity: @Serializable(with = QuantitySerializer::class) Quantity? = null,
  public var valueRange: @Serializable(with = RangeSerializer::class) Range? = null,
  public var valueBoolean: Boolean? = null,
  public var _valueBoolean: Element? = null
) {
  /**
   * The boolean's primitive value and its element part are stored as two fields and recombined
   * here. The !! throws if from returns null.
   */
  public fun toModel(): SupplyRequest.Parameter.Value = SupplyRequest.Parameter.Value.from(valueCodeableConcept,
      valueQuantity, valueRange, dev.ohs.fhir.model.r4.Boolean.of(valueBoolean, _valueBoolean))!!

  public companion object {
    /**
     * A field stays null when its as-call returns null. A boolean is split into its primitive
     * value and its element.
     */
    public fun fromModel(model: SupplyRequest.Parameter.Value): SupplyRequestParameterValueSurrogate =
        SupplyRequestParameterValueSurrogate(valueCodeableConcept=model.asCodeableConcept()?.value,
        valueQuantity=model.asQuantity()?.value, valueRange=model.asRange()?.value,
        valueBoolean=(model.asBoolean()?.value?.value), _valueBoolean=(model.asBoolean()?.value?.toElement()))
  }
}
