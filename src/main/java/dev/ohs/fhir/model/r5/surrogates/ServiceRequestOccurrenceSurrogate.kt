/*
 * Maps the occurrence choice of a ServiceRequest (a dateTime, a Period or a Timing) between its
 * typed model and flat fields, keeping the dateTime as text plus its Element.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.ServiceRequest
import dev.ohs.fhir.model.r5.Timing
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.TimingSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ServiceRequestOccurrenceSurrogate(
  var occurrenceDateTime: String? = null,
  var _occurrenceDateTime: Element? = null,
  @Serializable(with = PeriodSerializer::class) var occurrencePeriod: Period? = null,
  @Serializable(with = TimingSerializer::class) var occurrenceTiming: Timing? = null,
) {
  /**
   * All three candidates go to Occurrence.from, and the !! makes toModel throw
   * NullPointerException when that call returns null.
   */
  fun toModel(): ServiceRequest.Occurrence =
    ServiceRequest.Occurrence.from(
      DateTime.of(FhirDateTime.fromString(occurrenceDateTime), _occurrenceDateTime),
      occurrencePeriod,
      occurrenceTiming,
    )!!

  companion object {
    /**
     * Each field comes from its own as* accessor and stays null when that accessor returns null.
     * The dateTime is written as toString of the FhirDateTime inside its wrapper.
     */
    fun fromModel(model: ServiceRequest.Occurrence): ServiceRequestOccurrenceSurrogate =
      ServiceRequestOccurrenceSurrogate(
        occurrenceDateTime = model.asDateTime()?.value?.value?.toString(),
        _occurrenceDateTime = model.asDateTime()?.value?.toElement(),
        occurrencePeriod = model.asPeriod()?.value,
        occurrenceTiming = model.asTiming()?.value,
      )
  }
}
