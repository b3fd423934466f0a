/*
 * Converts the benefit-balance used choice between its model form and a flat serializable form
 * with separate nullable fields. toModel rebuilds the choice from those fields, and fromModel
 * splits a model back into them.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.ExplanationOfBenefit
import dev.ohs.fhir.model.r4b.Money
import dev.ohs.fhir.model.r4b.UnsignedInt
import dev.ohs.fhir.model.r4b.serializers.MoneySerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ExplanationOfBenefitBenefitBalanceFinancialUsedSurrogate(
  var usedUnsignedInt: Int? = null,
  var _usedUnsignedInt: Element? = null,
  @Serializable(MoneySerializer::class) var usedMoney: Money? = null,
) {

  fun toModel(): ExplanationOfBenefit.BenefitBalance.Financial.Used {
    // The !! throws if from returns null.
    val used =
      ExplanationOfBenefit.BenefitBalance.Financial.Used.from(
        UnsignedInt.of(usedUnsignedInt, _usedUnsignedInt),
        usedMoney,
      )!!
    return used
  }

  companion object {

    fun fromModel(
      model: ExplanationOfBenefit.BenefitBalance.Financial.Used,
    ): ExplanationOfBenefitBenefitBalanceFinancialUsedSurrogate {
      return ExplanationOfBenefitBenefitBalanceFinancialUsedSurrogate(
        usedUnsignedInt = model.asUnsignedInt()?.value?.value,
        _usedUnsignedInt = model.asUnsignedInt()?.value?.toElement(),
        usedMoney = model.asMoney()?.value,
      )
    }
  }
}
