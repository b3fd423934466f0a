/*
 * Maps the ChargeItem.Occurrence choice to and from a flat serializable form with one nullable
 * property per alternative, where the date-time is split into its string value and an Element
 * carrying its remaining data.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.ChargeItem
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Timing
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4b.serializers.TimingSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ChargeItemOccurrenceSurrogate(
  var occurrenceDateTime: String? = null,
  var _occurrenceDateTime: Element? = null,
  @Serializable(PeriodSerializer::class) var occurrencePeriod: Period? = null,
  @Serializable(TimingSerializer::class) var occurrenceTiming: Timing? = null
) {
  /**
   * All three fields go to Occurrence.from, and the !! throws a NullPointerException if it returns
   * null.
   */
  fun toModel(): ChargeItem.Occurrence =
    ChargeItem.Occurrence.from(
      DateTime.of(FhirDateTime.fromString(occurrenceDateTime), _occurrenceDateTime),
      occurrencePeriod,
      occurrenceTiming,
    )!!

  companion object {
    fun fromModel(model: ChargeItem.Occurrence): ChargeItemOccurrenceSurrogate =
      with(model) {
        ChargeItemOccurrenceSurrogate(
          occurrenceDateTime = asDateTime()?.value?.value?.toString(),
          _occurrenceDateTime = asDateTime()?.value?.toElement(),
          occurrencePeriod = asPeriod()?.value,
          occurrenceTiming = asTiming()?.value,
        )
      }
  }
}
