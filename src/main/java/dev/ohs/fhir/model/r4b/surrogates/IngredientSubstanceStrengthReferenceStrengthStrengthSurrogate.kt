/*
 * Converts between a serialized form holding the strength as two nullable fields and the model's
 * choice type, which holds one of a ratio or a ratio range.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Ingredient
import dev.ohs.fhir.model.r4b.Ratio
import dev.ohs.fhir.model.r4b.RatioRange
import dev.ohs.fhir.model.r4b.serializers.RatioRangeSerializer
import dev.ohs.fhir.model.r4b.serializers.RatioSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class IngredientSubstanceStrengthReferenceStrengthStrengthSurrogate(
    @Serializable(with = RatioSerializer::class) public var strengthRatio: Ratio? = null,
    @Serializable(with = RatioRangeSerializer::class) public var strengthRatioRange: RatioRange? = null,
) {

    /**
     * Lets from choose the variant from the two fields; the !! throws NullPointerException if from
     * returns null for that pair.
     */
    public fun toModel(): Ingredient.Substance.Strength.ReferenceStrength.`Strength` =
        Ingredient.Substance.Strength.ReferenceStrength.`Strength`.from(strengthRatio, strengthRatioRange)!!

    public companion object {

        /**
         * Copies each accessor's value into its matching field, leaving a field null when its
         * accessor returns null.
         */
        public fun fromModel(`model`: Ingredient.Substance.Strength.ReferenceStrength.`Strength`):
            IngredientSubstanceStrengthReferenceStrengthStrengthSurrogate =
            IngredientSubstanceStrengthReferenceStrengthStrengthSurrogate(model.asRatio()?.value,
            model.asRatioRange()?.value)
    }
}
