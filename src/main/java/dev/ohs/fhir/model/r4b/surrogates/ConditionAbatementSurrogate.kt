/*
 * Converts a Condition.Abatement choice value to and from a flat serializable form that holds one
 * nullable field per variant. The dateTime and string variants are split into a raw value and an
 * underscore-prefixed Element, while Age, Period and Range are stored whole through their own
 * serializers. fromModel fills the surrogate from the model, and toModel rebuilds the model from
 * the decoded fields.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Age
import dev.ohs.fhir.model.r4b.Condition
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Range
import dev.ohs.fhir.model.r4b.serializers.AgeSerializer
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4b.serializers.RangeSerializer

import kotlinx.serialization.Serializable

@Serializable
internal data class ConditionAbatementSurrogate(
    var abatementDateTime: String? = null,
    var _abatementDateTime: Element? = null,
    @Serializable(with = AgeSerializer::class)
    var abatementAge: Age? = null,
    @Serializable(with = PeriodSerializer::class)
    var abatementPeriod: Period? = null,
    @Serializable(with = RangeSerializer::class)
    var abatementRange: Range? = null,
    var abatementString: String? = null,
    var _abatementString: Element? = null,
) {
    /**
     * Each primitive variant is rebuilt by pairing its raw value with its companion Element. The
     * !! turns a null result from Condition.Abatement.from into a NullPointerException.
     */
    fun toModel(): Condition.Abatement =
        Condition.Abatement.from(
            abatementDateTime =
                DateTime.of(
                    value = FhirDateTime.fromString(abatementDateTime),
                    element = _abatementDateTime,
                ),
            abatementAge = abatementAge,
            abatementPeriod = abatementPeriod,
            abatementRange = abatementRange,
            abatementString =
                dev.ohs.fhir.model.r4b.String.of(
                    value = abatementString,
                    element = _abatementString,
                ),
        )!!

    companion object {
        /**
         * Each field is read through the matching as accessor with safe calls, so a field stays
         * null whenever its accessor returns null. The dateTime is kept as the text from toString
         * of its inner value.
         */
        fun fromModel(model: Condition.Abatement) =
            ConditionAbatementSurrogate(
                abatementDateTime = model.asDateTime()?.value?.value?.toString(),
                _abatementDateTime = model.asDateTime()?.value?.toElement(),
                abatementAge = model.asAge()?.value,
                abatementPeriod = model.asPeriod()?.value,
                abatementRange = model.asRange()?.value,
                abatementString = model.asString()?.value?.value,
                _abatementString = model.asString()?.value?.toElement(),
            )
    }
}
