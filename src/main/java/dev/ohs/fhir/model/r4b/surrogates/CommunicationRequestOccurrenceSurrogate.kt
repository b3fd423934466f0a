package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CommunicationRequest
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer

import kotlinx.serialization.Serializable

/** A polymorphic surrogate for [CommunicationRequest.Occurrence] */
@Serializable
internal data class CommunicationRequestOccurrenceSurrogate(
  var occurrenceDateTime: String? = null,
  var _occurrenceDateTime: Element? = null,
  @Serializable(with = PeriodSerializer::class) var occurrencePeriod: Period? = null,
) {

  /**
   * Rebuilds the choice value from the flat JSON fields, merging the date-time string and its
   * sibling Element into one DateTime; the !! throws a NullPointerException whenever
   * Occurrence.from returns null.
   */
  fun toModel(): CommunicationRequest.Occurrence {
    return CommunicationRequest.Occurrence.from(
      DateTime.of(FhirDateTime.fromString(occurrenceDateTime), _occurrenceDateTime),
      occurrencePeriod,
    )!!
  }

  companion object {
    fun fromModel(model: CommunicationRequest.Occurrence): CommunicationRequestOccurrenceSurrogate {
      // Flattens the choice back out: a date-time splits into its string value and a separate
      // Element, following FHIR JSON's underscore convention for primitive extensions, and any
      // as-call that yields null leaves its fields null.
      return CommunicationRequestOccurrenceSurrogate(
        occurrenceDateTime = model.asDateTime()?.value?.value?.toString(),
        _occurrenceDateTime = model.asDateTime()?.value?.toElement(),
        occurrencePeriod = model.asPeriod()?.value,
      )
    }
  }
}
