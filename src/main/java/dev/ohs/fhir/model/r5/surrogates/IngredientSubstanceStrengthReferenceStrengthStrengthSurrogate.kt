/*
 * Maps the strength choice value between its model and a form that has one nullable property for
 * each allowed type: Ratio, RatioRange and Quantity.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Ingredient
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Ratio
import dev.ohs.fhir.model.r5.RatioRange
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.RatioRangeSerializer
import dev.ohs.fhir.model.r5.serializers.RatioSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class IngredientSubstanceStrengthReferenceStrengthStrengthSurrogate(
  @Serializable(with = RatioSerializer::class) var strengthRatio: Ratio? = null,
  @Serializable(with = RatioRangeSerializer::class) var strengthRatioRange: RatioRange? = null,
  @Serializable(with = QuantitySerializer::class) var strengthQuantity: Quantity? = null,
) {
  /**
   * from picks the variant from the three properties; whenever from returns null, the !! throws a
   * NullPointerException instead of producing a model.
   */
  fun toModel(): Ingredient.Substance.Strength.ReferenceStrength.Strength =
    Ingredient.Substance.Strength.ReferenceStrength.Strength.from(
      strengthRatio,
      strengthRatioRange,
      strengthQuantity,
    )!!

  companion object {
    /**
     * Each as* accessor is nullable, so only the accessors that return a value fill their property
     * and the rest stay null.
     */
    fun fromModel(model: Ingredient.Substance.Strength.ReferenceStrength.Strength): IngredientSubstanceStrengthReferenceStrengthStrengthSurrogate =
      IngredientSubstanceStrengthReferenceStrengthStrengthSurrogate(
        strengthRatio = model.asRatio()?.value,
        strengthRatioRange = model.asRatioRange()?.value,
        strengthQuantity = model.asQuantity()?.value,
      )
  }
}
