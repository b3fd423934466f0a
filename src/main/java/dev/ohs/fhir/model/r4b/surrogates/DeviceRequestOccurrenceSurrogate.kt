/*
 * Converts between the JSON shape of a DeviceRequest occurrence, where the value sits in one of
 * several sibling fields (a date-time string with its companion _occurrenceDateTime element, a
 * period, or a timing), and the model's single Occurrence type; toModel builds the model and
 * fromModel builds the surrogate.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.DeviceRequest
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Timing
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4b.serializers.TimingSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class DeviceRequestOccurrenceSurrogate(
  public var occurrenceDateTime: String? = null,
  public var _occurrenceDateTime: Element? = null,
  @Serializable(with = PeriodSerializer::class) public var occurrencePeriod: Period? = null,
  @Serializable(with = TimingSerializer::class) public var occurrenceTiming: Timing? = null,
) {
  /**
   * Joins the date-time string and its element into one DateTime, then lets Occurrence.from pick
   * the variant; the !! throws if from returns null.
   */
  public fun toModel(): DeviceRequest.Occurrence =
    DeviceRequest.Occurrence.from(
      DateTime.of(FhirDateTime.fromString(occurrenceDateTime), _occurrenceDateTime),
      occurrencePeriod,
      occurrenceTiming,
    )!!

  public companion object {
    public fun fromModel(model: DeviceRequest.Occurrence): DeviceRequestOccurrenceSurrogate {
      // Each field is filled through its as-accessor, and the safe calls leave a field null
      // whenever any step yields null.
      return DeviceRequestOccurrenceSurrogate(
          occurrenceDateTime = model.asDateTime()?.value?.value?.toString(),
          _occurrenceDateTime = model.asDateTime()?.value?.toElement(),
          occurrencePeriod = model.asPeriod()?.value,
          occurrenceTiming = model.asTiming()?.value,
        )
    }
  }
}
