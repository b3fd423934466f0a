/*
 * Flattens the benefit-used choice into three alternatives: an unsigned int and a string, each
 * kept as a raw value plus an underscore-named Element, and a Money. The two methods convert this
 * shape to and from the model's choice type.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CoverageEligibilityResponse
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Money
import dev.ohs.fhir.model.r5.UnsignedInt
import dev.ohs.fhir.model.r5.serializers.MoneySerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class CoverageEligibilityResponseInsuranceItemBenefitUsedSurrogate(
  var usedUnsignedInt: Int? = null,
  var _usedUnsignedInt: Element? = null,
  var usedString: String? = null,
  var _usedString: Element? = null,
  @Serializable(with = MoneySerializer::class) var usedMoney: Money? = null,
) {
  /**
   * Each raw value is rejoined with its Element before from is called. The model String is written
   * with its full package because plain String in this file means kotlin.String, which the fields
   * use. A null from from makes the !! throw.
   */
  fun toModel(): CoverageEligibilityResponse.Insurance.Item.Benefit.Used =
    CoverageEligibilityResponse.Insurance.Item.Benefit.Used.from(
      UnsignedInt.of(usedUnsignedInt, _usedUnsignedInt),
      dev.ohs.fhir.model.r5.String.of(usedString, _usedString),
      usedMoney,
    )!!

  companion object {
    /**
     * Each primitive alternative is split into its raw value and its toElement result, and when an
     * as- accessor returns null both of its fields stay null.
     */
    fun fromModel(model: CoverageEligibilityResponse.Insurance.Item.Benefit.Used): CoverageEligibilityResponseInsuranceItemBenefitUsedSurrogate =
      CoverageEligibilityResponseInsuranceItemBenefitUsedSurrogate(
        usedUnsignedInt = model.asUnsignedInt()?.value?.value,
        _usedUnsignedInt = model.asUnsignedInt()?.value?.toElement(),
        usedString = model.asString()?.value?.value,
        _usedString = model.asString()?.value?.toElement(),
        usedMoney = model.asMoney()?.value,
      )
  }
}
