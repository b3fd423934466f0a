/*
 * Converts a medication ingredient's item choice, a CodeableConcept or a Reference, between the
 * model and a two-field surrogate used for serialization.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Medication
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class MedicationIngredientItemSurrogate(
  @Serializable(with = CodeableConceptSerializer::class)
  var itemCodeableConcept: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  var itemReference: Reference? = null,
) {
  /**
   * Item.from builds the model choice from the two fields; a null from it makes the assertion
   * throw NullPointerException.
   */
  fun toModel(): Medication.Ingredient.Item =
    Medication.Ingredient.Item.from(
      itemCodeableConcept,
      itemReference,
    )!!

  companion object {
    /**
     * A field whose accessor yields null stays null.
     */
    fun fromModel(model: Medication.Ingredient.Item): MedicationIngredientItemSurrogate =
      MedicationIngredientItemSurrogate(
        itemCodeableConcept = model.asCodeableConcept()?.value,
        itemReference = model.asReference()?.value,
      )
  }
}
