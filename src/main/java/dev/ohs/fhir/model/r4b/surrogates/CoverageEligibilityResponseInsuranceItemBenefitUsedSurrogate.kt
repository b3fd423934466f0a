/*
 * Converts the one-of "used" benefit value between its model type and a flat serializable form,
 * with one nullable field per choice and an underscore-prefixed Element field beside each
 * primitive choice.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CoverageEligibilityResponse
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Money
import dev.ohs.fhir.model.r4b.UnsignedInt
import dev.ohs.fhir.model.r4b.serializers.MoneySerializer
import kotlinx.serialization.Serializable

@Serializable
public data class CoverageEligibilityResponseInsuranceItemBenefitUsedSurrogate(
    public var usedUnsignedInt: Int? = null,
    public var _usedUnsignedInt: Element? = null,
    public var usedString: String? = null,
    public var _usedString: Element? = null,
    @Serializable(with = MoneySerializer::class)
    public var usedMoney: Money? = null,
) {
    /**
     * Primitive values are rejoined with their Element siblings before Used.from selects the
     * choice; the !! throws NullPointerException if from returns null.
     */
    public fun toModel(): CoverageEligibilityResponse.Insurance.Item.Benefit.Used {
        return CoverageEligibilityResponse.Insurance.Item.Benefit.Used.from(
            UnsignedInt.of(usedUnsignedInt, _usedUnsignedInt),
            dev.ohs.fhir.model.r4b.String.of(usedString, _usedString),
            usedMoney,
        )!!
    }

    public companion object {
        public fun fromModel(model: CoverageEligibilityResponse.Insurance.Item.Benefit.Used):
            CoverageEligibilityResponseInsuranceItemBenefitUsedSurrogate = model.run {
            CoverageEligibilityResponseInsuranceItemBenefitUsedSurrogate(
                usedUnsignedInt = asUnsignedInt()?.value?.value,
                _usedUnsignedInt = asUnsignedInt()?.value?.toElement(),
                usedString = asString()?.value?.value,
                _usedString = asString()?.value?.toElement(),
                usedMoney = asMoney()?.value,
            )
        }
    }
}
