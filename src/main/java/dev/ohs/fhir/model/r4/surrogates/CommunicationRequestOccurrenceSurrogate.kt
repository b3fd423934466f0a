/*
 * Maps a CommunicationRequest.Occurrence choice value to and from a flat serializable form with
 * separate date-time text, its Element, and period fields; toModel rebuilds the choice and
 * fromModel splits it apart.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CommunicationRequest
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
data class CommunicationRequestOccurrenceSurrogate(
  var occurrenceDateTime: String? = null,
  var _occurrenceDateTime: dev.ohs.fhir.model.r4.Element? = null,
  @Serializable(with = PeriodSerializer::class) var occurrencePeriod: dev.ohs.fhir.model.r4.Period? = null,
) {

  fun toModel(): CommunicationRequest.Occurrence {
    // Both candidates go to Occurrence.from; the non-null assertion throws if from returns null.
    return CommunicationRequest.Occurrence.from(
      dev.ohs.fhir.model.r4.DateTime.of(
        dev.ohs.fhir.model.r4.FhirDateTime.fromString(occurrenceDateTime),
        _occurrenceDateTime,
      ),
      occurrencePeriod,
    )!!
  }

  companion object {
    /**
     * A field stays null when the matching asDateTime or asPeriod accessor yields null.
     */
    fun fromModel(model: CommunicationRequest.Occurrence): CommunicationRequestOccurrenceSurrogate {
      return CommunicationRequestOccurrenceSurrogate(
        occurrenceDateTime = model.asDateTime()?.value?.value?.toString(),
        _occurrenceDateTime = model.asDateTime()?.value?.toElement(),
        occurrencePeriod = model.asPeriod()?.value
      )
    }
  }
}
