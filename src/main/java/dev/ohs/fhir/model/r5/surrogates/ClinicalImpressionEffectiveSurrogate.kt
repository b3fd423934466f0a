/*
 * Converts ClinicalImpression's effective choice between the model type and a flat serializable
 * shape holding a date-time string, its element and a period; toModel and fromModel run in
 * opposite directions.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.ClinicalImpression
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ClinicalImpressionEffectiveSurrogate(
    var effectiveDateTime: String? = null,
    var _effectiveDateTime: Element? = null,
    @Serializable(with = PeriodSerializer::class)
    var effectivePeriod: Period? = null,
) {
    /**
     * Effective.from receives the combined date-time and the period, and if it returns null the !!
     * throws.
     */
    fun toModel(): ClinicalImpression.Effective {
        return ClinicalImpression.Effective.from(
            DateTime.of(FhirDateTime.fromString(effectiveDateTime), _effectiveDateTime),
            effectivePeriod,
        )!!
    }

    companion object {
        /**
         * When asDateTime or asPeriod yields null, the safe-call chain leaves that field null, so
         * only the variant the model holds is filled.
         */
        fun fromModel(model: ClinicalImpression.Effective): ClinicalImpressionEffectiveSurrogate {
            return ClinicalImpressionEffectiveSurrogate(
                effectiveDateTime = model.asDateTime()?.value?.value?.toString(),
                _effectiveDateTime = model.asDateTime()?.value?.toElement(),
                effectivePeriod = model.asPeriod()?.value,
            )
        }
    }
}
