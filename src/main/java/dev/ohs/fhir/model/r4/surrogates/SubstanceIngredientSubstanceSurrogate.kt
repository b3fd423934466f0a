/*
 * Converts the substance choice of a Substance ingredient, either a CodeableConcept or a
 * Reference, between surrogate and model. On the way out, only the alternative the model returns
 * is filled.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Substance
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class SubstanceIngredientSubstanceSurrogate(
  @Serializable(with = CodeableConceptSerializer::class)
  var substanceCodeableConcept: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  var substanceReference: Reference? = null,
) {
  /**
   * Both fields go to Substance.from, and the !! throws when it returns null.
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
