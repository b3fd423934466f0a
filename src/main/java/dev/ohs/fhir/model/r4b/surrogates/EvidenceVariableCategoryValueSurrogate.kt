/*
 * Flattens an evidence variable category's choice-type value into three nullable, serializable
 * fields, converting to the model with toModel and back with fromModel.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.EvidenceVariable
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Range
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4b.serializers.RangeSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class EvidenceVariableCategoryValueSurrogate(
  @Serializable(with = CodeableConceptSerializer::class) public var valueCodeableConcept: CodeableConcept? =
    null,
  @Serializable(with = QuantitySerializer::class) public var valueQuantity: Quantity? = null,
  @Serializable(with = RangeSerializer::class) public var valueRange: Range? = null,
) {
  /**
   * Passes all three fields to from and asserts the result is non-null, so this throws a
   * NullPointerException whenever from returns null for the given field combination.
   */
  public fun toModel(): EvidenceVariable.Category.Value =
    EvidenceVariable.Category.Value.from(
      valueCodeableConcept,
      valueQuantity,
      valueRange,
    )!!

  public companion object {
    /**
     * Each field takes the value inside its matching accessor's result and stays null when that
     * accessor returns null.
     */
    public fun fromModel(model: EvidenceVariable.Category.Value): EvidenceVariableCategoryValueSurrogate =
      EvidenceVariableCategoryValueSurrogate(
        model.asCodeableConcept()?.value,
        model.asQuantity()?.value,
        model.asRange()?.value,
      )
  }
}
