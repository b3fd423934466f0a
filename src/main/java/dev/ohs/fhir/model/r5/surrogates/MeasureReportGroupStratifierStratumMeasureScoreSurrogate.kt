/*
 * Maps the measure score choice of a stratum between its model and a form that has one nullable
 * property for each allowed type. Most variants pass through as objects. The dateTime variant is a
 * primitive, so it is split into text plus an underscore-prefixed Element and rebuilt with
 * FhirDateTime.fromString and DateTime.of.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Duration
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.MeasureReport
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Range
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.DurationSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.RangeSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class MeasureReportGroupStratifierStratumMeasureScoreSurrogate(
  @Serializable(with = QuantitySerializer::class) var measureScoreQuantity: Quantity? = null,
  var measureScoreDateTime: String? = null,
  var _measureScoreDateTime: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var measureScoreCodeableConcept: CodeableConcept? = null,
  @Serializable(with = PeriodSerializer::class) var measureScorePeriod: Period? = null,
  @Serializable(with = RangeSerializer::class) var measureScoreRange: Range? = null,
  @Serializable(with = DurationSerializer::class) var measureScoreDuration: Duration? = null,
) {
  /**
   * The dateTime candidate is built before from sees it, so from receives six nullable values and
   * picks the variant. If from returns null, the !! throws.
   */
  fun toModel(): MeasureReport.Group.Stratifier.Stratum.MeasureScore =
    MeasureReport.Group.Stratifier.Stratum.MeasureScore.from(
      measureScoreQuantity,
      DateTime.of(FhirDateTime.fromString(measureScoreDateTime), _measureScoreDateTime),
      measureScoreCodeableConcept,
      measureScorePeriod,
      measureScoreRange,
      measureScoreDuration,
    )!!

  companion object {
    /**
     * asDateTime is read twice. Its value is the DateTime wrapper: the wrapper's own value is
     * written with toString, and its toElement supplies _measureScoreDateTime.
     */
    fun fromModel(model: MeasureReport.Group.Stratifier.Stratum.MeasureScore): MeasureReportGroupStratifierStratumMeasureScoreSurrogate =
      MeasureReportGroupStratifierStratumMeasureScoreSurrogate(
        measureScoreQuantity = model.asQuantity()?.value,
        measureScoreDateTime = model.asDateTime()?.value?.value?.toString(),
        _measureScoreDateTime = model.asDateTime()?.value?.toElement(),
        measureScoreCodeableConcept = model.asCodeableConcept()?.value,
        measureScorePeriod = model.asPeriod()?.value,
        measureScoreRange = model.asRange()?.value,
        measureScoreDuration = model.asDuration()?.value,
      )
  }
}
