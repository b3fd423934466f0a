/*
 * Maps the effective[x] choice of DiagnosticReport, either a dateTime or a Period, between its
 * model wrapper and one JSON property per alternative.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.DiagnosticReport
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class DiagnosticReportEffectiveSurrogate(
  var effectiveDateTime: String? = null,
  var _effectiveDateTime: Element? = null,
  @Serializable(with = PeriodSerializer::class) var effectivePeriod: Period? = null,
) {
  /**
   * Both alternatives go to Effective.from, whose nullable result is forced with !!, so a null
   * result throws NullPointerException.
   */
  fun toModel(): DiagnosticReport.Effective =
    DiagnosticReport.Effective.from(
      DateTime.of(FhirDateTime.fromString(effectiveDateTime), _effectiveDateTime),
      effectivePeriod,
    )!!

  companion object {
    /**
     * Only the alternative whose asX() call is non-null fills its fields; asDateTime() is called
     * twice, once for the text value and once for the Element.
     */
    fun fromModel(model: DiagnosticReport.Effective): DiagnosticReportEffectiveSurrogate =
      DiagnosticReportEffectiveSurrogate(
        effectiveDateTime = model.asDateTime()?.value?.value?.toString(),
        _effectiveDateTime = model.asDateTime()?.value?.toElement(),
        effectivePeriod = model.asPeriod()?.value,
      )
  }
}
