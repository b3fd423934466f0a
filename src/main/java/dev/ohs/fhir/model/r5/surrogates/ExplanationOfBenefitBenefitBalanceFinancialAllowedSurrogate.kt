/*
 * Converts an allowed-amount choice value between the model type and a flat serializable form with
 * one field per possible type: unsigned integer, string or money. Each primitive value is paired
 * with an underscore-prefixed Element.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.ExplanationOfBenefit
import dev.ohs.fhir.model.r5.Money
import dev.ohs.fhir.model.r5.UnsignedInt
import dev.ohs.fhir.model.r5.serializers.MoneySerializer
import kotlinx.serialization.Serializable

@Serializable
data class ExplanationOfBenefitBenefitBalanceFinancialAllowedSurrogate(
  var allowedUnsignedInt: Int? = null,
  var _allowedUnsignedInt: Element? = null,
  var allowedString: String? = null,
  var _allowedString: Element? = null,
  @Serializable(with = MoneySerializer::class)
  var allowedMoney: Money? = null,
) {
  /**
   * Passes all three candidates to from and asserts the result with !!, so a null from from throws
   * NullPointerException.
   */
  fun toModel(): ExplanationOfBenefit.BenefitBalance.Financial.Allowed {
    return ExplanationOfBenefit.BenefitBalance.Financial.Allowed.from(
      UnsignedInt.of(allowedUnsignedInt, _allowedUnsignedInt),
      dev.ohs.fhir.model.r5.String.of(allowedString, _allowedString),
      this.allowedMoney,
    )!!
  }
  
  companion object {
    /**
     * Any field whose as-accessor yields null stays null, so a value of one type leaves the other
     * fields empty.
     */
    fun fromModel(model: ExplanationOfBenefit.BenefitBalance.Financial.Allowed) = with(model) {
      ExplanationOfBenefitBenefitBalanceFinancialAllowedSurrogate(
        allowedUnsignedInt = this.asUnsignedInt()?.value?.value,
        _allowedUnsignedInt = this.asUnsignedInt()?.value?.toElement(),
        allowedString = this.asString()?.value?.value,
        _allowedString = this.asString()?.value?.toElement(),
        allowedMoney = this.asMoney()?.value,
      )
    }
  }
}
