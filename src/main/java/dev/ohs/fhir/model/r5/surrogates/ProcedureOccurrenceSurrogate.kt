/*
 * Converts the procedure occurrence choice to and from a flat serializable form with one nullable
 * field per variant: date-time, Period, string, Age, Range or Timing. The date-time and string
 * variants are primitives and carry an underscore Element beside their value. The date-time is
 * held as text and is parsed only on the way into the model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Age
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Procedure
import dev.ohs.fhir.model.r5.Range
import dev.ohs.fhir.model.r5.Timing
import dev.ohs.fhir.model.r5.serializers.AgeSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.RangeSerializer
import dev.ohs.fhir.model.r5.serializers.TimingSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ProcedureOccurrenceSurrogate(
  var occurrenceDateTime: String? = null,
  var _occurrenceDateTime: Element? = null,
  @Serializable(with = PeriodSerializer::class) var occurrencePeriod: Period? = null,
  var occurrenceString: String? = null,
  var _occurrenceString: Element? = null,
  @Serializable(with = AgeSerializer::class) var occurrenceAge: Age? = null,
  @Serializable(with = RangeSerializer::class) var occurrenceRange: Range? = null,
  @Serializable(with = TimingSerializer::class) var occurrenceTiming: Timing? = null,
) {
  /**
   * The candidates go to Occurrence.from in field order, with DateTime built from the parsed text
   * and its Element. `!!` turns a null result into a NullPointerException.
   */
  fun toModel(): Procedure.Occurrence =
    Procedure.Occurrence.from(
      DateTime.of(FhirDateTime.fromString(occurrenceDateTime), _occurrenceDateTime),
      occurrencePeriod,
      dev.ohs.fhir.model.r5.String.of(occurrenceString, _occurrenceString),
      occurrenceAge,
      occurrenceRange,
      occurrenceTiming,
    )!!

  companion object {
    /**
     * Each field is set from the matching asX accessor, so the variants the model does not hold
     * stay null.
     */
    fun fromModel(model: Procedure.Occurrence): ProcedureOccurrenceSurrogate =
      ProcedureOccurrenceSurrogate(
        occurrenceDateTime = model.asDateTime()?.value?.value?.toString(),
        _occurrenceDateTime = model.asDateTime()?.value?.toElement(),
        occurrencePeriod = model.asPeriod()?.value,
        occurrenceString = model.asString()?.value?.value,
        _occurrenceString = model.asString()?.value?.toElement(),
        occurrenceAge = model.asAge()?.value,
        occurrenceRange = model.asRange()?.value,
        occurrenceTiming = model.asTiming()?.value,
      )
  }
}
