/*
 * Maps the occurrence choice of a RiskAssessment, either a dateTime or a Period, between its typed
 * model and flat fields, keeping the dateTime as text plus its Element.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.RiskAssessment
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class RiskAssessmentOccurrenceSurrogate(
  var occurrenceDateTime: String? = null,
  var _occurrenceDateTime: Element? = null,
  @Serializable(with = PeriodSerializer::class) var occurrencePeriod: Period? = null,
) {
  /**
   * Passes both candidates to Occurrence.from, and the !! makes toModel throw NullPointerException
   * when that call returns null.
   */
  fun toModel(): RiskAssessment.Occurrence =
    RiskAssessment.Occurrence.from(
      DateTime.of(FhirDateTime.fromString(occurrenceDateTime), _occurrenceDateTime),
      occurrencePeriod,
    )!!

  companion object {
    /**
     * Fills each field from its own as* accessor, and a field stays null when its accessor returns
     * null. The dateTime is written as toString of its FhirDateTime.
     */
    fun fromModel(model: RiskAssessment.Occurrence): RiskAssessmentOccurrenceSurrogate =
      RiskAssessmentOccurrenceSurrogate(
        occurrenceDateTime = model.asDateTime()?.value?.value?.toString(),
        _occurrenceDateTime = model.asDateTime()?.value?.toElement(),
        occurrencePeriod = model.asPeriod()?.value,
      )
  }
}
