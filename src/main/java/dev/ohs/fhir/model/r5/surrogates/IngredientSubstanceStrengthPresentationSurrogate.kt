/*
 * Maps an ingredient substance strength presentation, a value that can be a ratio, ratio range,
 * codeable concept or quantity, to and from a flat serializable form with one nullable field per
 * alternative. fromModel fills the fields, and toModel hands all four back to Presentation.from.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Ingredient
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Ratio
import dev.ohs.fhir.model.r5.RatioRange
import kotlinx.serialization.Serializable

@Serializable
internal data class IngredientSubstanceStrengthPresentationSurrogate(
    var presentationRatio: Ratio? = null,
    var presentationRatioRange: RatioRange? = null,
    var presentationCodeableConcept: CodeableConcept? = null,
    var presentationQuantity: Quantity? = null,
) {
  /**
   * The !! turns a null result from Presentation.from into a NullPointerException, so conversion
   * fails instead of yielding a null presentation.
   */
  fun toModel(): Ingredient.Substance.Strength.Presentation =
      Ingredient.Substance.Strength.Presentation.from(
          presentationRatio = presentationRatio,
          presentationRatioRange = presentationRatioRange,
          presentationCodeableConcept = presentationCodeableConcept,
          presentationQuantity = presentationQuantity,
      )!!

  companion object {
    /**
     * Only alternatives whose asX() result is non-null get a value here; every other field keeps
     * its null default.
     */
    fun fromModel(
        model: Ingredient.Substance.Strength.Presentation,
    ): IngredientSubstanceStrengthPresentationSurrogate =
        IngredientSubstanceStrengthPresentationSurrogate(
            presentationRatio = model.asRatio()?.value,
            presentationRatioRange = model.asRatioRange()?.value,
            presentationCodeableConcept = model.asCodeableConcept()?.value,
            presentationQuantity = model.asQuantity()?.value,
        )
  }
}
