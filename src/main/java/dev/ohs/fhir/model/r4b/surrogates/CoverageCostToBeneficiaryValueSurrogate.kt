/*
 * Converts the value choice of a cost to a beneficiary, a quantity or an amount of money, between
 * the model and a serializable surrogate.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Coverage
import dev.ohs.fhir.model.r4b.Money
import dev.ohs.fhir.model.r4b.Quantity
import kotlinx.serialization.Serializable

@Serializable
data class CoverageCostToBeneficiaryValueSurrogate(
  var valueQuantity: Quantity? = null,
  var valueMoney: Money? = null,
) {
  /**
   * from() receives both candidates, and !! rejects a null result with NullPointerException.
   */
  fun toModel(): Coverage.CostToBeneficiary.Value = Coverage.CostToBeneficiary.Value.from(
    valueQuantity,
    valueMoney,
  )!!

  companion object {
    fun fromModel(model: Coverage.CostToBeneficiary.Value): CoverageCostToBeneficiaryValueSurrogate = CoverageCostToBeneficiaryValueSurrogate(
      valueQuantity = model.asQuantity()?.value,
      valueMoney = model.asMoney()?.value,
    )
  }
}
