/*
 * Converts a claim event's "when" choice between a flat serializable form, holding a date-time
 * string with its Element and a Period, and the model type. toModel builds the model through
 * When.from, and fromModel reads back whatever asDateTime or asPeriod yields.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Claim
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ClaimEventWhenSurrogate(
    var whenDateTime: String? = null,
    var _whenDateTime: Element? = null,
    var whenPeriod: @Serializable(with = PeriodSerializer::class) Period? = null
) {
    /**
     * The string is parsed and paired with its Element first; the trailing !! throws if from
     * returns null.
     */
    fun toModel(): Claim.Event.When {
        return Claim.Event.When.from(
            whenDateTime =
                DateTime.of(
                    value = FhirDateTime.fromString(whenDateTime),
                    element = _whenDateTime
                ),
            whenPeriod = whenPeriod
        )!!
    }

    companion object {
        /**
         * Each ?. chain leaves its field null when that accessor returns null.
         */
        fun fromModel(model: Claim.Event.When): ClaimEventWhenSurrogate {
            return ClaimEventWhenSurrogate(
                whenDateTime = model.asDateTime()?.value?.value?.toString(),
                _whenDateTime = model.asDateTime()?.value?.toElement(),
                whenPeriod = model.asPeriod()?.value
            )
        }
    }
}
