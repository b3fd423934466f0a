/*
 * Converts the choice value for an ingredient's substance between its model form and a
 * serializable record with one nullable field per alternative, CodeableConcept or Reference.
 * fromModel fills the fields and toModel joins them again.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Substance
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class SubstanceIngredientSubstanceSurrogate(
  @Serializable(with = CodeableConceptSerializer::class) var substanceCodeableConcept: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) var substanceReference: Reference? = null,
) {
  /**
   * Passes both fields to from in this fixed order; its nullable result is forced with !!, so a
   * null from it throws here.
   */
  fun toModel(): Substance.Ingredient.Substance =
    Substance.Ingredient.Substance.from(
      substanceCodeableConcept,
      substanceReference,
    )!!

  companion object {
    fun fromModel(model: Substance.Ingredient.Substance): SubstanceIngredientSubstanceSurrogate =
      SubstanceIngredientSubstanceSurrogate(
        substanceCodeableConcept = model.asCodeableConcept()?.value,
        substanceReference = model.asReference()?.value,
      )
  }
}
