/*
 * Maps a SupplyDelivery occurrence choice to and from a flat serializable form with one nullable
 * field per variant, where the date-time variant is split into its string value and a separate
 * Element. fromModel fills each field from the matching as- accessor, and toModel passes all
 * fields back to SupplyDelivery.Occurrence.from.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.SupplyDelivery
import dev.ohs.fhir.model.r5.Timing
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.TimingSerializer
import kotlinx.serialization.Serializable

@Serializable
data class SupplyDeliveryOccurrenceSurrogate(
  var occurrenceDateTime: String? = null,
  var _occurrenceDateTime: Element? = null,
  @Serializable(with = PeriodSerializer::class) var occurrencePeriod: Period? = null,
  @Serializable(with = TimingSerializer::class) var occurrenceTiming: Timing? = null,
) {
  companion object {
    /**
     * The date-time string comes from the inner value's toString, and its Element from toElement
     * on the same wrapper.
     */
    fun fromModel(model: SupplyDelivery.Occurrence) =
      SupplyDeliveryOccurrenceSurrogate(
        occurrenceDateTime = model.asDateTime()?.value?.value?.toString(),
        _occurrenceDateTime = model.asDateTime()?.value?.toElement(),
        occurrencePeriod = model.asPeriod()?.value,
        occurrenceTiming = model.asTiming()?.value,
      )
  }

  /**
   * The !! throws NullPointerException if from returns null; the string is parsed through
   * FhirDateTime.fromString before DateTime.of pairs it with _occurrenceDateTime.
   */
  fun toModel(): SupplyDelivery.Occurrence =
    SupplyDelivery.Occurrence.from(
      occurrenceDateTime =
        DateTime.of(
          value = FhirDateTime.fromString(occurrenceDateTime),
          element = _occurrenceDateTime,
        ),
      occurrencePeriod = occurrencePeriod,
      occurrenceTiming = occurrenceTiming,
    )!!
}
