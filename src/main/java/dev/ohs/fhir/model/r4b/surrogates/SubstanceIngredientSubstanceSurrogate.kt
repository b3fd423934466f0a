/*
 * Maps the substance choice of a Substance ingredient, either a CodeableConcept or a Reference, to
 * and from two nullable fields.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Substance
import kotlinx.serialization.Serializable

@Serializable
data class SubstanceIngredientSubstanceSurrogate(
  var substanceCodeableConcept: CodeableConcept? = null,
  var substanceReference: Reference? = null,
) {
  /**
   * Passes the fields by position, the CodeableConcept first. A null from from makes the !! throw
   * NullPointerException.
   */
  fun toModel(): Substance.Ingredient.Substance_2 = Substance.Ingredient.Substance_2.from(
    substanceCodeableConcept,
    substanceReference,
  )!!

  companion object {
    fun fromModel(model: Substance.Ingredient.Substance_2): SubstanceIngredientSubstanceSurrogate = SubstanceIngredientSubstanceSurrogate(
      substanceCodeableConcept = model.asCodeableConcept()?.value,
      substanceReference = model.asReference()?.value,
    )
  }
}
