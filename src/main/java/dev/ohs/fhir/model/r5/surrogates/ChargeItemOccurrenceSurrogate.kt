/*
 * Converts a charge item's occurrence choice to and from a flat serializable shape with one
 * nullable field per alternative. A date-time is held as a string plus a separate Element under an
 * underscore-prefixed name. toModel rebuilds the choice from these fields, and fromModel fills
 * them from the model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.ChargeItem
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Timing
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.TimingSerializer

import kotlinx.serialization.Serializable

@Serializable
internal data class ChargeItemOccurrenceSurrogate(
  var occurrenceDateTime: String? = null,
  var _occurrenceDateTime: Element? = null,
  @Serializable(PeriodSerializer::class)
  var occurrencePeriod: Period? = null,
  @Serializable(TimingSerializer::class)
  var occurrenceTiming: Timing? = null
) {
  fun toModel(): ChargeItem.Occurrence {
    // The parsed string and its companion Element are joined back into one DateTime value.
    val dateTime = DateTime.of(FhirDateTime.fromString(occurrenceDateTime), _occurrenceDateTime)
    val period = occurrencePeriod
    val timing = occurrenceTiming

    // The !! throws a NullPointerException if from returns null, rather than passing null on.
    return ChargeItem.Occurrence.from(dateTime, period, timing)!!
  }

  companion object {
    fun fromModel(model: ChargeItem.Occurrence): ChargeItemOccurrenceSurrogate {
      // A null from asDateTime leaves both date-time fields null through the safe calls.
      val occurrenceDateTime = model.asDateTime()?.value?.value?.toString()
      val occurrenceDateTimeExtension = model.asDateTime()?.value?.toElement()
      val occurrencePeriod = model.asPeriod()?.value
      val occurrenceTiming = model.asTiming()?.value
      return ChargeItemOccurrenceSurrogate(
        occurrenceDateTime = occurrenceDateTime,
        _occurrenceDateTime = occurrenceDateTimeExtension,
        occurrencePeriod = occurrencePeriod,
        occurrenceTiming = occurrenceTiming
      )
    }
  }
}
