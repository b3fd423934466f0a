/*
 * Converts a SupplyRequest occurrence choice to and from a flat JSON shape that gives each
 * alternative its own field, with the date-time split into a string and an underscore-prefixed
 * Element. fromModel fills the field for whichever alternative the model holds, and toModel
 * rebuilds the choice through SupplyRequest.Occurrence.from.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.SupplyRequest
import dev.ohs.fhir.model.r4b.Timing
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4b.serializers.TimingSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SupplyRequestOccurrenceSurrogate(
  @SerialName("occurrenceDateTime")
  var occurrenceDateTime: String? = null,
  @SerialName("_occurrenceDateTime")
  var _occurrenceDateTime: Element? = null,
  @SerialName("occurrencePeriod")
  @Serializable(with = PeriodSerializer::class)
  var occurrencePeriod: Period? = null,
  @SerialName("occurrenceTiming")
  @Serializable(with = TimingSerializer::class)
  var occurrenceTiming: Timing? = null
) {
  companion object {
    fun fromModel(model: SupplyRequest.Occurrence): SupplyRequestOccurrenceSurrogate {
      // The date-time is read once so that both the string value and its Element come from the
      // same object, and both stay null when the model holds another alternative.
      val occurrenceDateTimeModel = model.asDateTime()?.value
      return SupplyRequestOccurrenceSurrogate(
        occurrenceDateTimeModel?.value?.toString(),
        occurrenceDateTimeModel?.toElement(),
        model.asPeriod()?.value,
        model.asTiming()?.value
      )
    }
  }
  fun toModel(): SupplyRequest.Occurrence {
    // The !! makes toModel throw whenever from returns null.
    return SupplyRequest.Occurrence.from(
      DateTime.of(FhirDateTime.fromString(this.occurrenceDateTime), this._occurrenceDateTime),
      this.occurrencePeriod,
      this.occurrenceTiming
    )!!
  }
}
