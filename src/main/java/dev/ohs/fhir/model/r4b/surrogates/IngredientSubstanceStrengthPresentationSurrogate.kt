/*
 * Uses the same two-field mapping as the concentration surrogate, but for the presentation ratio
 * or ratio range, with fields named presentationRatio and presentationRatioRange.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Ingredient
import dev.ohs.fhir.model.r4b.Ratio
import dev.ohs.fhir.model.r4b.RatioRange
import dev.ohs.fhir.model.r4b.serializers.RatioRangeSerializer
import dev.ohs.fhir.model.r4b.serializers.RatioSerializer
import kotlinx.serialization.Serializable

@Serializable
data class IngredientSubstanceStrengthPresentationSurrogate(

  @Serializable(with = RatioSerializer::class)
  var presentationRatio: Ratio? = null,

  @Serializable(with = RatioRangeSerializer::class)
  var presentationRatioRange: RatioRange? = null,
) {

  /**
   * If Presentation.from returns null for the two fields, the !! throws a NullPointerException.
   */
  fun toModel(): Ingredient.Substance.Strength.Presentation =
    Ingredient.Substance.Strength.Presentation.from(presentationRatio, presentationRatioRange)!!

  companion object {
    /**
     * Unwraps the value behind asRatio or asRatioRange. A field stays null when its accessor
     * returns null.
     */
    fun fromModel(model: Ingredient.Substance.Strength.Presentation) =
      IngredientSubstanceStrengthPresentationSurrogate(
        model.asRatio()?.value,
        model.asRatioRange()?.value,
      )
  }
}
