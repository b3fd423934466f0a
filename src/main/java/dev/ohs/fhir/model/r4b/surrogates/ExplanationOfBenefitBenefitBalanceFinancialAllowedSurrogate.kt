/*
 * Converts the allowed value of an explanation-of-benefit financial benefit balance to and from a
 * flat serializable form. fromModel splits the choice into per-variant fields, and toModel
 * rebuilds it through Allowed.from.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.ExplanationOfBenefit
import dev.ohs.fhir.model.r4b.Money
import dev.ohs.fhir.model.r4b.String
import dev.ohs.fhir.model.r4b.UnsignedInt
import dev.ohs.fhir.model.r4b.serializers.MoneySerializer
import kotlinx.serialization.Serializable

@Serializable
data class ExplanationOfBenefitBenefitBalanceFinancialAllowedSurrogate(
  var allowedUnsignedInt: Int? = null,
  var _allowedUnsignedInt: Element? = null,
  var allowedString: kotlin.String? = null,
  var _allowedString: Element? = null,
  @Serializable(MoneySerializer::class)
  var allowedMoney: Money? = null,
) {
  companion object {
    /**
     * Each as-accessor yields null unless the model holds that variant, so only that variant's
     * fields get values.
     */
    fun fromModel(model: ExplanationOfBenefit.BenefitBalance.Financial.Allowed) =
        ExplanationOfBenefitBenefitBalanceFinancialAllowedSurrogate(
            allowedUnsignedInt = model.asUnsignedInt()?.value?.value,
            _allowedUnsignedInt = model.asUnsignedInt()?.value?.toElement(),
            allowedString = model.asString()?.value?.value,
            _allowedString = model.asString()?.value?.toElement(),
            allowedMoney = model.asMoney()?.value,
        )
  }

  /**
   * The !! throws NullPointerException whenever Allowed.from returns null for the given fields.
   */
  fun toModel() =
      ExplanationOfBenefit.BenefitBalance.Financial.Allowed.from(
          UnsignedInt.of(allowedUnsignedInt, _allowedUnsignedInt),
          String.of(allowedString, _allowedString),
          allowedMoney,
      )!!
}
