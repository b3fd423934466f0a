/*
 * Converts the allowed-benefit choice value of CoverageEligibilityResponse to and from a flat
 * serializable shape. Each variant gets its own nullable field: an integer and a string, each
 * paired with an underscore Element field, plus a Money. fromModel fills fields from whichever
 * variant accessor returns a value, and toModel rebuilds the choice from all fields.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CoverageEligibilityResponse
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Money
import dev.ohs.fhir.model.r4.UnsignedInt
import dev.ohs.fhir.model.r4.serializers.MoneySerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class CoverageEligibilityResponseInsuranceItemBenefitAllowedSurrogate(
  var allowedUnsignedInt: Int? = null,
  var _allowedUnsignedInt: Element? = null,
  var allowedString: String? = null,
  var _allowedString: Element? = null,
  @Serializable(with = MoneySerializer::class) var allowedMoney: Money? = null,
) {
  fun toModel(): CoverageEligibilityResponse.Insurance.Item.Benefit.Allowed {
    // Each primitive is rewrapped with its Element before Allowed.from builds the result; the !!
    // turns a null result into a NullPointerException.
    return CoverageEligibilityResponse.Insurance.Item.Benefit.Allowed.from(
      UnsignedInt.of(allowedUnsignedInt, _allowedUnsignedInt),
      dev.ohs.fhir.model.r4.String.of(allowedString, _allowedString),
      allowedMoney
    )!!
  }

  companion object {
    fun fromModel(
      model: CoverageEligibilityResponse.Insurance.Item.Benefit.Allowed
    ): CoverageEligibilityResponseInsuranceItemBenefitAllowedSurrogate {
      // If asUnsignedInt yields null, both the value and its Element fall back to null through the
      // elvis Pair.
      val (allowedUnsignedInt, _allowedUnsignedInt) =
        model.asUnsignedInt()?.let { Pair(it.value?.value, it.value?.toElement()) } ?: Pair(null, null)
      val (allowedString, _allowedString) =
        model.asString()?.let { Pair(it.value?.value, it.value?.toElement()) } ?: Pair(null, null)
      val allowedMoney = model.asMoney()?.value
      return CoverageEligibilityResponseInsuranceItemBenefitAllowedSurrogate(
        allowedUnsignedInt,
        _allowedUnsignedInt,
        allowedString,
        _allowedString,
        allowedMoney
      )
    }
  }
}
