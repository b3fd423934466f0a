/*
 * Holds the choice-typed rate of an enteral formula administration as either a Quantity or a Ratio
 * field, and converts it to and from the model value.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.NutritionOrder
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Ratio
import kotlinx.serialization.Serializable

@Serializable
data class NutritionOrderEnteralFormulaAdministrationRateSurrogate(
  var rateQuantity: Quantity? = null,
  var rateRatio: Ratio? = null,
) {
  /**
   * The !! throws NullPointerException when Rate.from returns null for the pair given.
   */
  fun toModel(): NutritionOrder.EnteralFormula.Administration.Rate = NutritionOrder.EnteralFormula.Administration.Rate.from(
    rateQuantity,
    rateRatio,
  )!!

  companion object {
    /**
     * Each field is filled from its own as-accessor, so each is null whenever its accessor returns
     * null.
     */
    fun fromModel(model: NutritionOrder.EnteralFormula.Administration.Rate): NutritionOrderEnteralFormulaAdministrationRateSurrogate = NutritionOrderEnteralFormulaAdministrationRateSurrogate(
      rateQuantity = model.asQuantity()?.value,
      rateRatio = model.asRatio()?.value,
    )
  }
}
