/*
 * Converts an explanation-of-benefit supporting-info timing between its model type and a flat
 * serializable form. The date is kept as a string plus a separate Element, and the period is kept
 * as is.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Date
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.ExplanationOfBenefit
import dev.ohs.fhir.model.r5.FhirDate
import dev.ohs.fhir.model.r5.Period
import kotlinx.serialization.Serializable

@Serializable
public data class ExplanationOfBenefitSupportingInfoTimingSurrogate(
    var timingDate: String? = null,
    var _timingDate: Element? = null,
    var timingPeriod: Period? = null,
) {
    /**
     * Rebuilds the date from the string and its Element before calling from; the !! throws
     * NullPointerException if from returns null.
     */
    public fun toModel(): ExplanationOfBenefit.SupportingInfo.Timing =
        ExplanationOfBenefit.SupportingInfo.Timing.from(
            timingDate =
                Date.of(
                    value = FhirDate.fromString(string = timingDate),
                    element = _timingDate,
                ),
            timingPeriod = timingPeriod,
        )!!

    public companion object {
        /**
         * A field stays null whenever its as* accessor returns null, so only the choice present in
         * the model gets filled.
         */
        public fun fromModel(model: ExplanationOfBenefit.SupportingInfo.Timing):
            ExplanationOfBenefitSupportingInfoTimingSurrogate =
            ExplanationOfBenefitSupportingInfoTimingSurrogate(
                timingDate = model.asDate()?.value?.value?.toString(),
                _timingDate = model.asDate()?.value?.toElement(),
                timingPeriod = model.asPeriod()?.value,
            )
    }
}
