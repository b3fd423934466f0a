/*
 * Converts the Allowed choice element to and from a flat serializable record that holds one field
 * per choice variant. The unsigned-int and string variants each use two fields, the raw value plus
 * an underscored Element. Money uses a single field. toModel builds the model from those fields,
 * and fromModel fills only the fields of the variant the model holds.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.ExplanationOfBenefit
import dev.ohs.fhir.model.r4.Money
import dev.ohs.fhir.model.r4.UnsignedInt
import dev.ohs.fhir.model.r4.serializers.MoneySerializer
import kotlinx.serialization.Serializable

/**
 * Surrogate used for serialization and deserialization of the polymorphic
 * ExplanationOfBenefit.BenefitBalance.Financial.Allowed element.
 */
@Serializable
internal data class ExplanationOfBenefitBenefitBalanceFinancialAllowedSurrogate(
  var allowedUnsignedInt: Int? = null,
  var _allowedUnsignedInt: Element? = null,
  var allowedString: String? = null,
  var _allowedString: Element? = null,
  var allowedMoney: @Serializable(with = MoneySerializer::class) Money? = null,
) {

  fun toModel(): ExplanationOfBenefit.BenefitBalance.Financial.Allowed {
    // Each raw value is paired with its Element before being passed to from; the non-null
    // assertion throws if from returns null.
    return ExplanationOfBenefit.BenefitBalance.Financial.Allowed.from(
      UnsignedInt.of(allowedUnsignedInt, _allowedUnsignedInt),
      dev.ohs.fhir.model.r4.String.of(allowedString, _allowedString),
      allowedMoney,
    )!!
  }

  companion object {

    fun fromModel(
      model: ExplanationOfBenefit.BenefitBalance.Financial.Allowed,
    ): ExplanationOfBenefitBenefitBalanceFinancialAllowedSurrogate {
      // The asX accessors return null unless the model holds that variant, so the fields of the
      // other variants stay null.
      return ExplanationOfBenefitBenefitBalanceFinancialAllowedSurrogate(
        allowedUnsignedInt = model.asUnsignedInt()?.value?.value,
        _allowedUnsignedInt = model.asUnsignedInt()?.value?.toElement(),
        allowedString = model.asString()?.value?.value,
        _allowedString = model.asString()?.value?.toElement(),
        allowedMoney = model.asMoney()?.value,
      )
    }
  }
}
