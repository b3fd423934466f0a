/*
 * Converts the ChargeItem.Occurrence choice to and from three JSON keys, one per variant: a
 * dateTime split into a string and an underscore Element, a Period, and a Timing.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.ChargeItem
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.Timing
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4.serializers.TimingSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ChargeItemOccurrenceSurrogate(
  var occurrenceDateTime: String? = null,
  var _occurrenceDateTime: Element? = null,
  @Serializable(with = PeriodSerializer::class)
  var occurrencePeriod: Period? = null,
  @Serializable(with = TimingSerializer::class)
  var occurrenceTiming: Timing? = null,
) {
  /**
   * The dateTime string is parsed by FhirDateTime.fromString and joined with its Element before
   * from picks the variant. If from returns null, the !! throws NullPointerException.
   */
  fun toModel(): ChargeItem.Occurrence =
    ChargeItem.Occurrence.from(
      DateTime.of(FhirDateTime.fromString(occurrenceDateTime), _occurrenceDateTime),
      occurrencePeriod,
      occurrenceTiming,
    )!!

  companion object {
    /**
     * asDateTime is called twice, once for the string form through toString and once for its
     * Element. The other two keys take their accessor's value, or null.
     */
    fun fromModel(model: ChargeItem.Occurrence): ChargeItemOccurrenceSurrogate =
      ChargeItemOccurrenceSurrogate(
        occurrenceDateTime = model.asDateTime()?.value?.value?.toString(),
        _occurrenceDateTime = model.asDateTime()?.value?.toElement(),
        occurrencePeriod = model.asPeriod()?.value,
        occurrenceTiming = model.asTiming()?.value,
      )
  }
}
