/*
 * Converts the FHIR choice-typed "allowed" value of a coverage eligibility benefit between the
 * domain model and a flat serializable form with one nullable field per variant (unsigned int,
 * string, money). The underscore fields carry each primitive's Element data. toModel rebuilds the
 * choice from the set fields, and fromModel splits it back out.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CoverageEligibilityResponse
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Money
import dev.ohs.fhir.model.r5.UnsignedInt
import dev.ohs.fhir.model.r5.serializers.MoneySerializer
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
    // from chooses among the three candidates; the !! makes toModel throw if from returns null.
    return CoverageEligibilityResponse.Insurance.Item.Benefit.Allowed.from(
      UnsignedInt.of(allowedUnsignedInt, _allowedUnsignedInt),
      dev.ohs.fhir.model.r5.String.of(allowedString, _allowedString),
      allowedMoney
    )!!
  }

  companion object {
    fun fromModel(
      model: CoverageEligibilityResponse.Insurance.Item.Benefit.Allowed
    ): CoverageEligibilityResponseInsuranceItemBenefitAllowedSurrogate {
      // Only the fields for the model's actual variant get values. The other as-calls yield null,
      // so those fields stay null.
      return CoverageEligibilityResponseInsuranceItemBenefitAllowedSurrogate(
        allowedUnsignedInt = model.asUnsignedInt()?.value?.value,
        _allowedUnsignedInt = model.asUnsignedInt()?.value?.toElement(),
        allowedString = model.asString()?.value?.value,
        _allowedString = model.asString()?.value?.toElement(),
        allowedMoney = model.asMoney()?.value
      )
    }
  }
}
