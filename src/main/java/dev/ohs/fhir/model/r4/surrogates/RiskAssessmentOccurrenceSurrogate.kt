/*
 * Carries the RiskAssessment occurrence choice, either a date-time or a Period, as two flat
 * alternatives for serialization.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.RiskAssessment
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class RiskAssessmentOccurrenceSurrogate(
  var occurrenceDateTime: String? = null,
  var _occurrenceDateTime: Element? = null,
  @Serializable(with = PeriodSerializer::class)
  var occurrencePeriod: Period? = null,
) {
  /**
   * Parses the date text into a DateTime together with its Element and passes both candidates to
   * Occurrence.from. The !! then asserts that from produced a value.
   */
  fun toModel(): RiskAssessment.Occurrence =
    RiskAssessment.Occurrence.from(
      DateTime.of(FhirDateTime.fromString(occurrenceDateTime), _occurrenceDateTime),
      occurrencePeriod,
    )!!

  companion object {
    /**
     * Only the fields matching the model's variant are filled; the date is written as the
     * FhirDateTime's toString text.
     */
    fun fromModel(model: RiskAssessment.Occurrence): RiskAssessmentOccurrenceSurrogate =
      RiskAssessmentOccurrenceSurrogate(
        occurrenceDateTime = model.asDateTime()?.value?.value?.toString(),
        _occurrenceDateTime = model.asDateTime()?.value?.toElement(),
        occurrencePeriod = model.asPeriod()?.value,
      )
  }
}
