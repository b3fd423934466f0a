/*
 * Converts the TimeFromEvent.Event choice value to and from a serializable surrogate that has one
 * property per alternative type, named by suffixing the type as FHIR JSON does for choice
 * elements. toModel hands all four candidates to Event.from, and fromModel fills each property
 * from the matching asX accessor.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.EvidenceVariable
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Id
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class EvidenceVariableCharacteristicTimeFromEventEventSurrogate(
  @Serializable(with = CodeableConceptSerializer::class) var eventCodeableConcept: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) var eventReference: Reference? = null,
  var eventDateTime: String? = null,
  var _eventDateTime: Element? = null,
  var eventId: String? = null,
  var _eventId: Element? = null,
) {
  /**
   * The date-time text is parsed with FhirDateTime.fromString before DateTime.of joins it to its
   * element. Event.from returns a nullable result, and the !! turns a null into a
   * NullPointerException.
   */
  fun toModel(): EvidenceVariable.Characteristic.TimeFromEvent.Event =
    EvidenceVariable.Characteristic.TimeFromEvent.Event.from(
      eventCodeableConcept,
      eventReference,
      DateTime.of(FhirDateTime.fromString(eventDateTime), _eventDateTime),
      Id.of(eventId, _eventId),
    )!!

  companion object {
    /**
     * Each accessor is chained with safe calls, so an accessor that returns null leaves its
     * properties null.
     */
    fun fromModel(model: EvidenceVariable.Characteristic.TimeFromEvent.Event): EvidenceVariableCharacteristicTimeFromEventEventSurrogate =
      EvidenceVariableCharacteristicTimeFromEventEventSurrogate(
        eventCodeableConcept = model.asCodeableConcept()?.value,
        eventReference = model.asReference()?.value,
        eventDateTime = model.asDateTime()?.value?.value?.toString(),
        _eventDateTime = model.asDateTime()?.value?.toElement(),
        eventId = model.asId()?.value?.value,
        _eventId = model.asId()?.value?.toElement(),
      )
  }
}
