/*
 * Flattens an ingredient substance strength's choice-typed concentration into four nullable
 * fields, one per allowed type, so kotlinx.serialization can handle it with per-type serializers.
 * fromModel copies each variant the model exposes into its own field, and toModel hands all four
 * fields back to the model's from factory.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Ingredient
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Ratio
import dev.ohs.fhir.model.r5.RatioRange
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.RatioRangeSerializer
import dev.ohs.fhir.model.r5.serializers.RatioSerializer

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a key missing from the input decodes as null.
 */
@Serializable
data class IngredientSubstanceStrengthConcentrationSurrogate(
    @Serializable(with = RatioSerializer::class)
    var concentrationRatio: Ratio? = null,
    @Serializable(with = RatioRangeSerializer::class)
    var concentrationRatioRange: RatioRange? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    var concentrationCodeableConcept: CodeableConcept? = null,
    @Serializable(with = QuantitySerializer::class)
    var concentrationQuantity: Quantity? = null,
) {
  /**
   * The !! turns a null result from from into a NullPointerException, so conversion fails instead
   * of returning no concentration.
   */
  fun toModel(): Ingredient.Substance.Strength.Concentration =
      Ingredient.Substance.Strength.Concentration.from(
          this.concentrationRatio,
          this.concentrationRatioRange,
          this.concentrationCodeableConcept,
          this.concentrationQuantity,
      )!!

  companion object {
    /**
     * A null accessor result leaves its field null; otherwise the wrapper's value is stored.
     */
    fun fromModel(model: Ingredient.Substance.Strength.Concentration) =
        IngredientSubstanceStrengthConcentrationSurrogate(
            concentrationRatio = model.asRatio()?.value,
            concentrationRatioRange = model.asRatioRange()?.value,
            concentrationCodeableConcept = model.asCodeableConcept()?.value,
            concentrationQuantity = model.asQuantity()?.value,
        )
  }
}
