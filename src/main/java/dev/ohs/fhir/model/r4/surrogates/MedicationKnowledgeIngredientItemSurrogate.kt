/*
 * Converts the item choice of a medication knowledge ingredient between its model form and a
 * surrogate with separate CodeableConcept and Reference fields.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.MedicationKnowledge
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class MedicationKnowledgeIngredientItemSurrogate(
  @Serializable(with = CodeableConceptSerializer::class)
  var itemCodeableConcept: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  var itemReference: Reference? = null,
) {
  /**
   * The value from Item.from is asserted non-null; if from returns null, NullPointerException is
   * thrown.
   */
  fun toModel(): MedicationKnowledge.Ingredient.Item =
    MedicationKnowledge.Ingredient.Item.from(
      itemCodeableConcept,
      itemReference,
    )!!

  companion object {
    /**
     * Each accessor's wrapped value fills the matching field, which stays null when the accessor
     * returns null.
     */
    fun fromModel(model: MedicationKnowledge.Ingredient.Item): MedicationKnowledgeIngredientItemSurrogate =
      MedicationKnowledgeIngredientItemSurrogate(
        itemCodeableConcept = model.asCodeableConcept()?.value,
        itemReference = model.asReference()?.value,
      )
  }
}
