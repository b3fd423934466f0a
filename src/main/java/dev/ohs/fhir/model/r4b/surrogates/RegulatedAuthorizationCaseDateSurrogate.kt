/*
 * Converts between a flat, serializable form of a regulated-authorization case date and the
 * model's date choice type, which can hold a Period or a date-time. As in FHIR JSON, the date-time
 * is stored as a string value plus a sibling underscore-prefixed Element.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.RegulatedAuthorization
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer

import kotlinx.serialization.Serializable

@Serializable
data class RegulatedAuthorizationCaseDateSurrogate(
    @Serializable(with = PeriodSerializer::class) var datePeriod: Period? = null,
    var dateDateTime: String? = null,
    var _dateDateTime: Element? = null,
) {
    fun toModel(): RegulatedAuthorization.Case.Date {
        // Copies the mutable properties into locals so each one is read only once while the model
        // is built.
        val datePeriod = datePeriod
        val dateDateTime = dateDateTime
        val _dateDateTime = _dateDateTime

        // Both candidate values are passed to from, and the !! throws a NullPointerException if
        // from returns null.
        val dateValue = RegulatedAuthorization.Case.Date.from(
            datePeriod = datePeriod,
            dateDateTime = DateTime.of(
                value = FhirDateTime.fromString(dateDateTime),
                element = _dateDateTime,
            ),
        )!!

        return dateValue
    }

    companion object {
        fun fromModel(
            model: RegulatedAuthorization.Case.Date,
        ): RegulatedAuthorizationCaseDateSurrogate {
            val datePeriod = model.asPeriod()?.value
            val dateTime = model.asDateTime()
            // The date-time is stored as the string form of its underlying value.
            val dateDateTime = dateTime?.value?.value?.toString()
            val _dateDateTime = model.asDateTime()?.value?.toElement()

            return RegulatedAuthorizationCaseDateSurrogate(
                datePeriod = datePeriod,
                dateDateTime = dateDateTime,
                _dateDateTime = _dateDateTime,
            )
        }
    }
}
