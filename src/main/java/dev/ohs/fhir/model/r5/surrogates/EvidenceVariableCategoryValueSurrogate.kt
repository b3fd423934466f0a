/*
 * Converts a category value between its model form and a flat, serializable form with one nullable
 * field per allowed type: codeable concept, quantity or range. fromModel fills the fields from the
 * model, and toModel rebuilds the model from whichever fields were set after decoding.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.EvidenceVariable
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Range
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.RangeSerializer
import kotlinx.serialization.Serializable

/**
 * Serializable surrogate for the polymorphic [EvidenceVariable.Category.Value], holding each possible type in its own
 * nullable field.
 */
@Serializable
data class EvidenceVariableCategoryValueSurrogate(
  @Serializable(with = CodeableConceptSerializer::class)
  var valueCodeableConcept: CodeableConcept? = null,
  @Serializable(with = QuantitySerializer::class)
  var valueQuantity: Quantity? = null,
  @Serializable(with = RangeSerializer::class)
  var valueRange: Range? = null,
) {
  /**
   * Value.from chooses the model type from the three fields; the !! throws a NullPointerException
   * whenever from returns null, so decoding fails rather than producing a missing value.
   */
  fun toModel(): EvidenceVariable.Category.Value =
    EvidenceVariable.Category.Value.from(valueCodeableConcept, valueQuantity, valueRange)!!

  companion object {
    /**
     * Each field is read through its own as- accessor, so a field stays null whenever that
     * accessor returns null.
     */
    fun fromModel(model: EvidenceVariable.Category.Value) =
      EvidenceVariableCategoryValueSurrogate(
        model.asCodeableConcept()?.value,
        model.asQuantity()?.value,
        model.asRange()?.value,
      )
  }
}
