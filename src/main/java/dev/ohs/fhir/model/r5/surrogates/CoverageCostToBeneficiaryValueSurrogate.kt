/*
 * Flattens the coverage cost choice value into one nullable serializable property per alternative,
 * a Quantity or a Money, and converts it to and from the model type.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Coverage
import dev.ohs.fhir.model.r5.Money
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.serializers.MoneySerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class CoverageCostToBeneficiaryValueSurrogate(
  @Serializable(with = QuantitySerializer::class) var valueQuantity: Quantity? = null,
  @Serializable(with = MoneySerializer::class) var valueMoney: Money? = null,
) {
  /**
   * Both properties go to the from factory, and if it returns null the !! throws a
   * NullPointerException.
   */
  fun toModel(): Coverage.CostToBeneficiary.Value =
    Coverage.CostToBeneficiary.Value.from(
      valueQuantity,
      valueMoney,
    )!!

  companion object {
    fun fromModel(model: Coverage.CostToBeneficiary.Value): CoverageCostToBeneficiaryValueSurrogate =
      CoverageCostToBeneficiaryValueSurrogate(
        valueQuantity = model.asQuantity()?.value,
        valueMoney = model.asMoney()?.value,
      )
  }
}
