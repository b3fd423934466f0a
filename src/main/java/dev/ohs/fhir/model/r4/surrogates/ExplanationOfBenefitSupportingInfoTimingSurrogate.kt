/*
 * Converts the ExplanationOfBenefit supporting-info timing choice to and from a flat serializable
 * form. fromModel splits a date alternative into its string value and its Element, while toModel
 * recombines them into a Date and passes both alternatives to Timing.from.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Date
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.ExplanationOfBenefit
import dev.ohs.fhir.model.r4.FhirDate
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ExplanationOfBenefitSupportingInfoTimingSurrogate(

    // ExplanationOfBenefit.SupportingInfo.timing[x]: When the value is a date
    var timingDate: String? = null,

    // Extension field for [timingDate]
    var _timingDate: Element? = null,

    // ExplanationOfBenefit.SupportingInfo.timing[x]: When the value is a period of time
    @Serializable(with = PeriodSerializer::class)
    var timingPeriod: Period? = null,

    ) {
    companion object {
        fun fromModel(model: ExplanationOfBenefit.SupportingInfo.Timing): ExplanationOfBenefitSupportingInfoTimingSurrogate {
            // Each date field is filled only when asDate returns non-null, and timingPeriod only
            // when asPeriod does.
            val surrogate = ExplanationOfBenefitSupportingInfoTimingSurrogate(
                timingDate = model.asDate()?.value?.value?.toString(),
                _timingDate = model.asDate()?.value?.toElement(),

                timingPeriod = model.asPeriod()?.value,

            )
            return surrogate
        }

    }

    fun toModel(): ExplanationOfBenefit.SupportingInfo.Timing {
        // The Date wrapper is built even when timingDate is null, and Timing.from chooses between
        // it and timingPeriod. The !! throws NullPointerException if from returns null.
        val model = ExplanationOfBenefit.SupportingInfo.Timing.from(
            Date.of(
                FhirDate.fromString(timingDate),
                _timingDate
            ),
            timingPeriod
        )!!
        return model
    }


}
