/*
 * Maps a SupplyRequest occurrence choice to and from a flat serializable form with one nullable
 * field per variant: toModel rebuilds the choice from these fields, and fromModel reads each
 * variant through its as-accessor.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.SupplyRequest
import dev.ohs.fhir.model.r5.Timing
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.TimingSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class SupplyRequestOccurrenceSurrogate(
  public var occurrenceDateTime: String? = null,
  public var _occurrenceDateTime: Element? = null,
  @Serializable(with = PeriodSerializer::class) public var occurrencePeriod: Period? = null,
  @Serializable(with = TimingSerializer::class) public var occurrenceTiming: Timing? = null
) {
  public fun toModel(): SupplyRequest.Occurrence {
    // The !! throws NullPointerException whenever from returns null.
    return SupplyRequest.Occurrence.from(
      DateTime.of(FhirDateTime.fromString(occurrenceDateTime), _occurrenceDateTime),
      occurrencePeriod, occurrenceTiming)!!
  }


  public companion object {
    public fun fromModel(model: SupplyRequest.Occurrence): SupplyRequestOccurrenceSurrogate {
      // The dateTime text and its _occurrenceDateTime Element both come from asDateTime, so both
      // are null whenever that accessor returns null.
      return SupplyRequestOccurrenceSurrogate(model.asDateTime()?.value?.value?.toString(),
          model.asDateTime()?.value?.toElement(), model.asPeriod()?.value,
          model.asTiming()?.value)
    }
  }
}
