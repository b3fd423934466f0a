/*
 * Converts a DiagnosticReport effective value between the model's Effective type and a flat
 * serializable form, with a date-time string, its companion Element and a Period in separate
 * fields; toModel rebuilds the value and fromModel splits it.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.DiagnosticReport
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class DiagnosticReportEffectiveSurrogate(
  var effectiveDateTime: String? = null,
  var _effectiveDateTime: Element? = null,
  @Serializable(with = PeriodSerializer::class) var effectivePeriod: Period? = null,
) {
  /**
   * Throws NullPointerException if Effective.from returns null.
   */
  fun toModel(): DiagnosticReport.Effective =
    DiagnosticReport.Effective.from(
      DateTime.of(FhirDateTime.fromString(effectiveDateTime), _effectiveDateTime),
      effectivePeriod,
    )!!

  companion object {
    /**
     * Any field whose accessor chain yields null stays null.
     */
    fun fromModel(model: DiagnosticReport.Effective) =
      DiagnosticReportEffectiveSurrogate(
        effectiveDateTime = (model.asDateTime())?.value?.value?.toString(),
        _effectiveDateTime = model.asDateTime()?.value?.toElement(),
        effectivePeriod = (model.asPeriod())?.value,
      )
  }
}
