/*
 * Flat serializable form of a financial entry's used value, either an unsigned integer or money;
 * toModel and fromModel convert it to and from the model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.ExplanationOfBenefit
import dev.ohs.fhir.model.r5.Money
import dev.ohs.fhir.model.r5.UnsignedInt
import dev.ohs.fhir.model.r5.serializers.MoneySerializer
import kotlinx.serialization.Serializable

@Serializable
data class ExplanationOfBenefitBenefitBalanceFinancialUsedSurrogate(
    var usedUnsignedInt: Int? = null,
    var _usedUnsignedInt: Element? = null,
    var usedMoney: @Serializable(with = MoneySerializer::class) Money? = null,
) {
  /**
   * UnsignedInt.of rejoins the raw number with its underscore-prefixed Element sibling; `!!`
   * throws if from returns null.
   */
  fun toModel(): ExplanationOfBenefit.BenefitBalance.Financial.Used =
      ExplanationOfBenefit.BenefitBalance.Financial.Used.from(
          UnsignedInt.of(usedUnsignedInt, _usedUnsignedInt),
          usedMoney,
      )!!

  companion object {
    /**
     * Splits the unsigned-int value into its raw Int and its Element metadata; an accessor
     * returning null leaves its fields null.
     */
    fun fromModel(
        model: ExplanationOfBenefit.BenefitBalance.Financial.Used
    ): ExplanationOfBenefitBenefitBalanceFinancialUsedSurrogate =
        ExplanationOfBenefitBenefitBalanceFinancialUsedSurrogate(
            model.asUnsignedInt()?.value?.value,
            model.asUnsignedInt()?.value?.toElement(),
            model.asMoney()?.value,
        )
  }
}
