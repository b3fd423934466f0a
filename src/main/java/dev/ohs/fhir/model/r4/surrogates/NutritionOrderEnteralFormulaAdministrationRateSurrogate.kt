/*
 * Holds an enteral formula administration rate as two nullable fields for kotlinx serialization,
 * and converts it to and from the model's Rate type.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.NutritionOrder
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.Ratio
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4.serializers.RatioSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class NutritionOrderEnteralFormulaAdministrationRateSurrogate(
    @Serializable(QuantitySerializer::class) public var rateQuantity: Quantity? = null,
    @Serializable(RatioSerializer::class) public var rateRatio: Ratio? = null,
) {
  /**
   * Hands both fields to Rate.from, and the !! throws a NullPointerException whenever from returns
   * null.
   */
  fun toModel(): NutritionOrder.EnteralFormula.Administration.Rate =
      NutritionOrder.EnteralFormula.Administration.Rate.from(rateQuantity, rateRatio)!!

  companion object {
    /**
     * A field stays null whenever its matching accessor returns null.
     */
    fun fromModel(model: NutritionOrder.EnteralFormula.Administration.Rate) =
        NutritionOrderEnteralFormulaAdministrationRateSurrogate(model.asQuantity()?.value, model.asRatio()?.value)
  }
}
