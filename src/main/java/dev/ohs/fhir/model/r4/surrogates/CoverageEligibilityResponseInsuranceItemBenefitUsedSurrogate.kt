package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CoverageEligibilityResponse
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Money
import dev.ohs.fhir.model.r4.UnsignedInt
import dev.ohs.fhir.model.r4.serializers.MoneySerializer
import kotlinx.serialization.Serializable

/**
 * Flattens the Used choice into one field per alternative, with each primitive value paired with
 * an underscore-prefixed Element field holding that value's extra element data, so the value and
 * its element data serialize as separate properties.
 */
@Serializable
internal data class CoverageEligibilityResponseInsuranceItemBenefitUsedSurrogate(
  var usedUnsignedInt: Int? = null,
  var _usedUnsignedInt: Element? = null,
  var usedString: String? = null,
  var _usedString: Element? = null,
  @Serializable(with = MoneySerializer::class) var usedMoney: Money? = null,
) {

  /**
   * All three alternatives go to Used.from together; the !! turns a null result from from into a
   * NullPointerException rather than returning null.
   */
  fun toModel(): CoverageEligibilityResponse.Insurance.Item.Benefit.Used =
    CoverageEligibilityResponse.Insurance.Item.Benefit.Used.from(
      UnsignedInt.of(usedUnsignedInt, _usedUnsignedInt),
      dev.ohs.fhir.model.r4.String.of(usedString, _usedString),
      usedMoney,
    )!!

  companion object {

    /**
     * Only fields whose as* accessor returns non-null get filled; a held UnsignedInt or String is
     * split into its raw value and its Element.
     */
    fun fromModel(model: CoverageEligibilityResponse.Insurance.Item.Benefit.Used) =
      CoverageEligibilityResponseInsuranceItemBenefitUsedSurrogate(
        model.asUnsignedInt()?.value?.value,
        model.asUnsignedInt()?.value?.toElement(),
        model.asString()?.value?.value,
        model.asString()?.value?.toElement(),
        model.asMoney()?.value,
      )
  }
}
