/*
 * Converts a date filter's choice value (date-time, period or duration) to and from a flat
 * serializable form with one nullable field per choice, so the serializer can read and write it.
 * fromModel fills the fields for the model's chosen type. toModel hands all of them back to
 * Value.from.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.DataRequirement
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Duration
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.serializers.DurationSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class DataRequirementDateFilterValueSurrogate(
    var valueDateTime: String? = null,
    var _valueDateTime: Element? = null,
    @Serializable(with = PeriodSerializer::class) var valuePeriod: Period? = null,
    @Serializable(with = DurationSerializer::class) var valueDuration: Duration? = null,
) {
    companion object {
        fun fromModel(model: DataRequirement.DateFilter.Value): DataRequirementDateFilterValueSurrogate {
            // Non-null only when the model holds a date-time. Its text goes to valueDateTime and
            // its extension data to _valueDateTime.
            val dateTime: DateTime? = model.asDateTime()?.value
            return DataRequirementDateFilterValueSurrogate(
                valueDateTime = dateTime?.value?.toString(),
                _valueDateTime = dateTime?.toElement(),
                valuePeriod = model.asPeriod()?.value,
                valueDuration = model.asDuration()?.value,
            )
        }
    }

    fun toModel(): DataRequirement.DateFilter.Value {
        // The non-null assertion throws a NullPointerException if Value.from returns null for
        // these fields.
        return DataRequirement.DateFilter.Value.from(
            DateTime.of(
                FhirDateTime.fromString(valueDateTime),
                _valueDateTime,
            ),
            valuePeriod,
            valueDuration,
        )!!
    }
}
