/*
 * Flattens the Allowed choice value into separate nullable fields for serialization and rebuilds
 * it. toModel pairs each primitive with its underscore-prefixed Element sibling, and fromModel
 * splits the model's choice back into those fields.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CoverageEligibilityResponse
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Money
import dev.ohs.fhir.model.r4b.UnsignedInt
import dev.ohs.fhir.model.r4b.serializers.MoneySerializer
import kotlinx.serialization.Serializable

@Serializable
public data class CoverageEligibilityResponseInsuranceItemBenefitAllowedSurrogate(
  public var allowedUnsignedInt: Int? = null,
  public var _allowedUnsignedInt: Element? = null,
  public var allowedString: String? = null,
  public var _allowedString: Element? = null,
  @Serializable(with = MoneySerializer::class) public var allowedMoney: Money? = null,
) {
  /**
   * The !! means a null result from from throws a NullPointerException instead of returning null.
   */
  public fun toModel(): CoverageEligibilityResponse.Insurance.Item.Benefit.Allowed =
    CoverageEligibilityResponse.Insurance.Item.Benefit.Allowed.from(
      UnsignedInt.of(allowedUnsignedInt, _allowedUnsignedInt),
      dev.ohs.fhir.model.r4b.String.of(allowedString, _allowedString),
      allowedMoney,
    )!!

  public companion object {
    public fun fromModel(
      model: CoverageEligibilityResponse.Insurance.Item.Benefit.Allowed,
    ): CoverageEligibilityResponseInsuranceItemBenefitAllowedSurrogate =
      with(model) {
        // A null from an as...() call leaves both the value field and its Element field null.
        CoverageEligibilityResponseInsuranceItemBenefitAllowedSurrogate(
          asUnsignedInt()?.value?.value,
          asUnsignedInt()?.value?.toElement(),
          asString()?.value?.value,
          asString()?.value?.toElement(),
          asMoney()?.value,
        )
      }
  }
}
