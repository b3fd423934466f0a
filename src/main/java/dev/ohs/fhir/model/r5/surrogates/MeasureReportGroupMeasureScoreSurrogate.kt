/*
 * Turns a MeasureReport group's measure-score choice into one nullable field per alternative, so
 * kotlinx.serialization can write each alternative as its own property, and builds the model back
 * from those fields. The date-time alternative is split into a plain string and an Element held
 * under the underscore-prefixed name. fromModel reads the model through its as* accessors, and
 * toModel hands every field to MeasureScore.from.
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
data class MeasureReportGroupMeasureScoreSurrogate(
  @Serializable(with = QuantitySerializer::class)
  var measureScoreQuantity: Quantity? = null,
  var measureScoreDateTime: String? = null,
  var _measureScoreDateTime: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var measureScoreCodeableConcept: CodeableConcept? = null,
  @Serializable(with = PeriodSerializer::class)
  var measureScorePeriod: Period? = null,
  @Serializable(with = RangeSerializer::class)
  var measureScoreRange: Range? = null,
  @Serializable(with = DurationSerializer::class)
  var measureScoreDuration: Duration? = null
) {
  /**
   * Wraps the date-time string and its Element with DateTime.of even when both are null, and
   * leaves it to from to pick the alternative. The !! throws NullPointerException if from returns
   * null.
   */
  fun toModel(): MeasureReport.Group.MeasureScore {
    return MeasureReport.Group.MeasureScore.from(
      measureScoreQuantity,
      DateTime.of(FhirDateTime.fromString(measureScoreDateTime), _measureScoreDateTime),
      measureScoreCodeableConcept,
      measureScorePeriod,
      measureScoreRange,
      measureScoreDuration
    )!!
  }

  companion object {
    /**
     * Every as* result is read with safe calls, so an accessor that returns null leaves that field
     * null in the surrogate.
     */
    fun fromModel(model: MeasureReport.Group.MeasureScore): MeasureReportGroupMeasureScoreSurrogate {
      val asQuantity = model.asQuantity()
      val measureScoreQuantity = asQuantity?.value
      val asDateTime = model.asDateTime()
      // Serializes the inner date-time value to text with toString, while the next line keeps the
      // primitive's Element data in the separate underscore field.
      val measureScoreDateTime = asDateTime?.value?.value?.toString()
      val _measureScoreDateTime = asDateTime?.value?.toElement()
      val asCodeableConcept = model.asCodeableConcept()
      val measureScoreCodeableConcept = asCodeableConcept?.value
      val asPeriod = model.asPeriod()
      val measureScorePeriod = asPeriod?.value
      val asRange = model.asRange()
      val measureScoreRange = asRange?.value
      val asDuration = model.asDuration()
      val measureScoreDuration = asDuration?.value
      return MeasureReportGroupMeasureScoreSurrogate(
        measureScoreQuantity = measureScoreQuantity,
        measureScoreDateTime = measureScoreDateTime,
        _measureScoreDateTime = _measureScoreDateTime,
        measureScoreCodeableConcept = measureScoreCodeableConcept,
        measureScorePeriod = measureScorePeriod,
        measureScoreRange = measureScoreRange,
        measureScoreDuration = measureScoreDuration
      )
    }
  }
}
