/*
 * Converts between the MedicationKnowledge.Ingredient.Item choice type and a flat serializable
 * form with one nullable field per alternative. fromModel copies the item's alternatives into
 * these fields, and toModel rebuilds the item from them.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.MedicationKnowledge
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
data class MedicationKnowledgeIngredientItemSurrogate(
  @Serializable(with = CodeableConceptSerializer::class)
  var itemCodeableConcept: CodeableConcept? = null,

  @Serializable(with = ReferenceSerializer::class)
  var itemReference: Reference? = null,
) {
  companion object {
    /**
     * A null result from either as-call leaves the matching field null through the safe call.
     */
    fun fromModel(model: MedicationKnowledge.Ingredient.Item) =
      MedicationKnowledgeIngredientItemSurrogate(
        itemCodeableConcept = model.asCodeableConcept()?.value,
        itemReference = model.asReference()?.value,
      )
  }

  /**
   * If Item.from returns null for these fields, the !! throws NullPointerException.
   */
  fun toModel(): MedicationKnowledge.Ingredient.Item =
    MedicationKnowledge.Ingredient.Item.from(
      itemCodeableConcept = itemCodeableConcept,
      itemReference = itemReference,
    )!!
}
