/*
 * Converts the RiskAssessment occurrence choice to and from flat serializable fields: a dateTime
 * string with its Element sidecar, or a Period.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.RiskAssessment
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
data class RiskAssessmentOccurrenceSurrogate(
  var occurrenceDateTime: String? = null,
  var _occurrenceDateTime: Element? = null,
  @Serializable(with = PeriodSerializer::class) var occurrencePeriod: Period? = null,
) {
  fun toModel(): RiskAssessment.Occurrence {
    // The !! turns a null result from from into a NullPointerException instead of returning null.
    return RiskAssessment.Occurrence.from(
      DateTime.of(FhirDateTime.fromString(occurrenceDateTime), _occurrenceDateTime),
      occurrencePeriod,
    )!!
  }

  companion object {
    /**
     * When the model is a Period, asDateTime yields null, so both dateTime fields stay null and
     * only occurrencePeriod is filled.
     */
    fun fromModel(model: RiskAssessment.Occurrence): RiskAssessmentOccurrenceSurrogate {
      return RiskAssessmentOccurrenceSurrogate(
        model.asDateTime()?.value?.value?.toString(),
        model.asDateTime()?.value?.toElement(),
        model.asPeriod()?.value,
      )
    }
  }
}
