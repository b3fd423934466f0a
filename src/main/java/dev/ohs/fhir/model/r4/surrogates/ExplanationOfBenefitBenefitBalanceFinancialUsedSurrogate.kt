/*
 * Maps an explanation-of-benefit used amount between its model form and a flat serializable form,
 * where an unsigned-integer value is split into a raw Int plus an Element held in an
 * underscore-prefixed field, beside an optional money value.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.ExplanationOfBenefit
import dev.ohs.fhir.model.r4.Money
import dev.ohs.fhir.model.r4.UnsignedInt
import dev.ohs.fhir.model.r4.serializers.MoneySerializer
import kotlinx.serialization.Serializable

@Serializable
data class ExplanationOfBenefitBenefitBalanceFinancialUsedSurrogate(
    var usedUnsignedInt: Int? = null,
    var _usedUnsignedInt: Element? = null,
    @Serializable(with = MoneySerializer::class)
    var usedMoney: Money? = null,
) {
    /**
     * The Int and its Element are joined back into one UnsignedInt before the call to from; if
     * from returns null, the !! throws NullPointerException.
     */
    fun toModel(): ExplanationOfBenefit.BenefitBalance.Financial.Used {
        return ExplanationOfBenefit.BenefitBalance.Financial.Used.from(
            UnsignedInt.of(usedUnsignedInt, _usedUnsignedInt),
            usedMoney,
        )!!
    }

    companion object {
        fun fromModel(
            model: ExplanationOfBenefit.BenefitBalance.Financial.Used,
        ): ExplanationOfBenefitBenefitBalanceFinancialUsedSurrogate =
            with(model) {
                ExplanationOfBenefitBenefitBalanceFinancialUsedSurrogate(
                    usedUnsignedInt = this.asUnsignedInt()?.value?.value,
                    _usedUnsignedInt = this.asUnsignedInt()?.value?.toElement(),
                    usedMoney = this.asMoney()?.value,
                )
            }
    }
}
