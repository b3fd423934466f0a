/*
 * Turns a concentration, which holds either a ratio or a ratio range, into two nullable
 * serializable fields and back. fromModel fills the fields from the model, and toModel rebuilds
 * the model from them through Concentration.from.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Ingredient
import dev.ohs.fhir.model.r4b.Ratio
import dev.ohs.fhir.model.r4b.RatioRange
import dev.ohs.fhir.model.r4b.serializers.RatioRangeSerializer
import dev.ohs.fhir.model.r4b.serializers.RatioSerializer
import kotlinx.serialization.Serializable

@Serializable
data class IngredientSubstanceStrengthConcentrationSurrogate(

  @Serializable(with = RatioSerializer::class)
  var concentrationRatio: Ratio? = null,

  @Serializable(with = RatioRangeSerializer::class)
  var concentrationRatioRange: RatioRange? = null,
) {
  /**
   * Both fields go to from. If from returns null for this pair, the !! throws a
   * NullPointerException instead of returning a null model.
   */
  fun toModel(): Ingredient.Substance.Strength.Concentration {
    return Ingredient.Substance.Strength.Concentration.from(concentrationRatio, concentrationRatioRange)!!
  }

  companion object {
    /**
     * A field stays null when its as-accessor returns null. Otherwise that accessor's wrapped
     * value is copied in.
     */
    fun fromModel(model: Ingredient.Substance.Strength.Concentration): IngredientSubstanceStrengthConcentrationSurrogate {
      return IngredientSubstanceStrengthConcentrationSurrogate(
        model.asRatio()?.value,
        model.asRatioRange()?.value,
      )
    }
  }
}
