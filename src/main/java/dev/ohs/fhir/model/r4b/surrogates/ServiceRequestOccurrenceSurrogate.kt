/*
 * Maps ServiceRequest.Occurrence to and from a flat serializable form with one field per choice
 * type: a date-time stored as text plus its sibling Element, a Period, or a Timing. fromModel
 * fills the fields from the model, and toModel rebuilds the choice from them after decoding.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.ServiceRequest
import dev.ohs.fhir.model.r4b.Timing
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4b.serializers.TimingSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ServiceRequestOccurrenceSurrogate(
	var occurrenceDateTime: String? = null,
	var _occurrenceDateTime: Element? = null,
	@Serializable(with = PeriodSerializer::class) var occurrencePeriod: Period? = null,
	@Serializable(with = TimingSerializer::class) var occurrenceTiming: Timing? = null,
) {
	/**
	 * The !! throws NullPointerException whenever Occurrence.from returns null for the decoded
	 * fields.
	 */
	fun toModel(): ServiceRequest.Occurrence {
		return ServiceRequest.Occurrence.from(
				DateTime.of(FhirDateTime.fromString(occurrenceDateTime), _occurrenceDateTime),
				occurrencePeriod,
				occurrenceTiming,
			)!!
	}

  companion object {
    fun fromModel(model: ServiceRequest.Occurrence): ServiceRequestOccurrenceSurrogate {
      return ServiceRequestOccurrenceSurrogate(
          occurrenceDateTime = model.asDateTime()?.value?.value?.toString(),
          _occurrenceDateTime = model.asDateTime()?.value?.toElement(),
          occurrencePeriod = model.asPeriod()?.value,
          occurrenceTiming = model.asTiming()?.value,
      )
    }
  }
}
