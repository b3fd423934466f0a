/*
 * Converts a DeviceRequest.Occurrence choice to and from flat nullable fields for kotlinx
 * serialization: fromModel fills the dateTime, Period or Timing field from the matching accessor,
 * and toModel passes them back to Occurrence.from.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.DeviceRequest
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Timing
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.TimingSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class DeviceRequestOccurrenceSurrogate(
  public var occurrenceDateTime: String? = null,
  public var _occurrenceDateTime: Element? = null,
  @Serializable(with = PeriodSerializer::class)
  public var occurrencePeriod: Period? = null,
  @Serializable(with = TimingSerializer::class)
  public var occurrenceTiming: Timing? = null,
) {
  public companion object {
    /**
     * A date-time is split in two, as FHIR JSON does for primitives: its text value goes to
     * occurrenceDateTime and its Element metadata to _occurrenceDateTime.
     */
    public fun fromModel(model: DeviceRequest.Occurrence): DeviceRequestOccurrenceSurrogate = DeviceRequestOccurrenceSurrogate(
      occurrenceDateTime = model.asDateTime()?.value?.value?.toString(),
      _occurrenceDateTime = model.asDateTime()?.value?.toElement(),
      occurrencePeriod = model.asPeriod()?.value,
      occurrenceTiming = model.asTiming()?.value,
    )
  }

  /**
   * The !! makes a null result from Occurrence.from throw a NullPointerException.
   */
  public fun toModel(): DeviceRequest.Occurrence = DeviceRequest.Occurrence.from(
    DateTime.of(FhirDateTime.fromString(occurrenceDateTime), _occurrenceDateTime),
    occurrencePeriod,
    occurrenceTiming,
  )!!
}
