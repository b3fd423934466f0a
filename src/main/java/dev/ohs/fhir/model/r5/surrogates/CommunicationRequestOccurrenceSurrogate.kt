/*
 * Converts the occurrence choice of a CommunicationRequest between its serialized form, a dateTime
 * string with its sibling Element or a Period, and the model type: toModel rebuilds the choice
 * from these fields, and fromModel flattens it back.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CommunicationRequest
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class CommunicationRequestOccurrenceSurrogate(
  public var occurrenceDateTime: String? = null,
  public var _occurrenceDateTime: Element? = null,
  @Serializable(with = PeriodSerializer::class)
  public var occurrencePeriod: Period? = null,
) {
  /**
   * Both candidates go to Occurrence.from, and the !! throws a NullPointerException if from
   * returns null.
   */
  public fun toModel(): CommunicationRequest.Occurrence =
    CommunicationRequest.Occurrence.from(
      DateTime.of(FhirDateTime.fromString(occurrenceDateTime), _occurrenceDateTime),
      occurrencePeriod,
    )!!

  public companion object {
    /**
     * Every field is read through safe calls, so a null from asDateTime or asPeriod leaves the
     * matching fields null.
     */
    public fun fromModel(model: CommunicationRequest.Occurrence):
      CommunicationRequestOccurrenceSurrogate {
      return CommunicationRequestOccurrenceSurrogate(
        occurrenceDateTime = model.asDateTime()?.value?.value?.toString(),
        _occurrenceDateTime = model.asDateTime()?.value?.toElement(),
        occurrencePeriod = model.asPeriod()?.value,
      )
    }
  }
}
