/*
 * Converts the enteral administration rate, a choice between a Quantity and a Ratio, to and from
 * one surrogate property per alternative.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.NutritionOrder
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Ratio
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.RatioSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class NutritionOrderEnteralFormulaAdministrationRateSurrogate(
  @Serializable(with = QuantitySerializer::class) var rateQuantity: Quantity? = null,
  @Serializable(with = RatioSerializer::class) var rateRatio: Ratio? = null,
) {
  /**
   * Both candidates go to Rate.from. The !! throws if it yields null rather than let a missing
   * rate through.
   */
  fun toModel(): NutritionOrder.EnteralFormula.Administration.Rate =
    NutritionOrder.EnteralFormula.Administration.Rate.from(
      rateQuantity,
      rateRatio,
    )!!

  companion object {
    /**
     * Each accessor is tried separately, so the alternative that returns null stays null in the
     * surrogate.
     */
    fun fromModel(model: NutritionOrder.EnteralFormula.Administration.Rate): NutritionOrderEnteralFormulaAdministrationRateSurrogate =
      NutritionOrderEnteralFormulaAdministrationRateSurrogate(
        rateQuantity = model.asQuantity()?.value,
        rateRatio = model.asRatio()?.value,
      )
  }
}
