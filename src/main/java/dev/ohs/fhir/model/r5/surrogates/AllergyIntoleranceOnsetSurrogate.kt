package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Age
import dev.ohs.fhir.model.r5.AllergyIntolerance
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Range
import kotlinx.serialization.Serializable

/**
 * Surrogate for AllergyIntolerance.Onset
 */
@Serializable
data class AllergyIntoleranceOnsetSurrogate(
    // onset[x] - onsetDateTime
    var onsetDateTime: String? = null,
    var _onsetDateTime: Element? = null,

    var onsetAge: Age? = null,
    var onsetPeriod: Period? = null,
    var onsetRange: Range? = null,

    // onset[x] - onsetString
    var onsetString: String? = null,
    var _onsetString: Element? = null,
) {
    // <editor-fold desc="Codecs">

    /**
     * Creates a model `Onset` from this surrogate.
     *
     * @return The resulting `Onset`
     */
    fun toModel(): AllergyIntolerance.Onset {
        // The `!!` turns a null result from `from` into a NullPointerException rather than
        // returning a null `Onset`. Each primitive choice is rebuilt from its JSON value plus its
        // `_` sibling element.
        return AllergyIntolerance.Onset.from(
            DateTime.of(FhirDateTime.fromString(onsetDateTime), _onsetDateTime),
            onsetAge,
            onsetPeriod,
            onsetRange,
            dev.ohs.fhir.model.r5.String.of(onsetString, _onsetString)
        )!!
    }

    companion object {
        /**
         * Creates a surrogate `Onset` from the model.
         *
         * @param model The model `Onset` to use.
         * @return The resulting `Onset`.
         */
        fun fromModel(model: AllergyIntolerance.Onset): AllergyIntoleranceOnsetSurrogate {
            // Each primitive is split, per the FHIR JSON convention, into its value and a
            // `_`-prefixed element carrying id and extensions. Any field whose `as...` accessor
            // returns null stays null.
            return AllergyIntoleranceOnsetSurrogate(
                onsetDateTime = model.asDateTime()?.value?.value?.toString(),
                _onsetDateTime = model.asDateTime()?.value?.toElement(),
                onsetAge = model.asAge()?.value,
                onsetPeriod = model.asPeriod()?.value,
                onsetRange = model.asRange()?.value,
                onsetString = model.asString()?.value?.value,
                _onsetString = model.asString()?.value?.toElement()
            )
        }
    }

    // </editor-fold>
}
