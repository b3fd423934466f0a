/*
 * Maps a communication request resource to a flat serializable surrogate and back. Each primitive
 * is split into a raw value and an underscore-prefixed Element with the same name. toModel
 * recombines each pair through the matching of() factory, and fromModel splits it again with value
 * and toElement(). Lists are null in the surrogate when empty in the model, and empty in the model
 * when null. Nested types such as payload and occurrence pass through unchanged.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.CommunicationRequest
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so any subset can be decoded, but toModel requires
 * status. Date-time fields such as authoredOn are kept as text. doNotPerform is a kotlin.Boolean,
 * which is why toModel names the model Boolean by its full package.
 */
@Serializable
data class CommunicationRequestSurrogate(
  var id: String? = null,
  var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var identifier: List<Identifier>? = null,
  var basedOn: List<Reference>? = null,
  var replaces: List<Reference>? = null,
  var groupIdentifier: Identifier? = null,
  var status: String? = null,
  var _status: Element? = null,
  var statusReason: CodeableConcept? = null,
  var category: List<CodeableConcept>? = null,
  var priority: String? = null,
  var _priority: Element? = null,
  var doNotPerform: Boolean? = null,
  var _doNotPerform: Element? = null,
  var medium: List<CodeableConcept>? = null,
  var subject: Reference? = null,
  var about: List<Reference>? = null,
  var encounter: Reference? = null,
  var payload: List<CommunicationRequest.Payload>? = null,
  var occurrence: CommunicationRequest.Occurrence? = null,
  var authoredOn: String? = null,
  var _authoredOn: Element? = null,
  var requester: Reference? = null,
  var recipient: List<Reference>? = null,
  var sender: Reference? = null,
  var reasonCode: List<CodeableConcept>? = null,
  var reasonReference: List<Reference>? = null,
  var note: List<Annotation>? = null,
) {
  /**
   * status!! throws NullPointerException when no status was decoded, and fromCode turns the code
   * string into a CommunicationRequestStatus wrapped with _status. Priority is optional: its
   * enumeration is built only when a priority code is present, so a _priority element without a
   * code does not reach the model. authoredOn is parsed with FhirDateTime.fromString, and every
   * null list becomes an empty one through orEmpty().
   */
  fun toModel(): CommunicationRequest = CommunicationRequest(
    id = this@CommunicationRequestSurrogate.id,
    meta = meta,
    implicitRules = Uri.of(implicitRules, _implicitRules),
    language = Code.of(language, _language),
    text = text,
    contained = contained.orEmpty(),
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    identifier = identifier.orEmpty(),
    basedOn = basedOn.orEmpty(),
    replaces = replaces.orEmpty(),
    groupIdentifier = groupIdentifier,
    status = Enumeration.of(CommunicationRequest.CommunicationRequestStatus.fromCode(status!!), _status),
    statusReason = statusReason,
    category = category.orEmpty(),
    priority = priority?.let { Enumeration.of(CommunicationRequest.CommunicationPriority.fromCode(it), _priority) },
    doNotPerform = dev.ohs.fhir.model.r4b.Boolean.of(doNotPerform, _doNotPerform),
    medium = medium.orEmpty(),
    subject = subject,
    about = about.orEmpty(),
    encounter = encounter,
    payload = payload.orEmpty(),
    occurrence = occurrence,
    authoredOn = DateTime.of(FhirDateTime.fromString(authoredOn), _authoredOn),
    requester = requester,
    recipient = recipient.orEmpty(),
    sender = sender,
    reasonCode = reasonCode.orEmpty(),
    reasonReference = reasonReference.orEmpty(),
    note = note.orEmpty(),
  )

  companion object {
    // Inverse of toModel. Optional primitives are read through ?., so an absent model field leaves
    // both its value and its element null. status is non-null in the model, but its value may be
    // null, in which case only _status is filled. Date-times are written with toString(), the text
    // toModel reparses, and each empty list becomes null.
    fun fromModel(model: CommunicationRequest): CommunicationRequestSurrogate = CommunicationRequestSurrogate(
      id = model.id,
      meta = model.meta,
      implicitRules = model.implicitRules?.value,
      _implicitRules = model.implicitRules?.toElement(),
      language = model.language?.value,
      _language = model.language?.toElement(),
      text = model.text,
      contained = model.contained.ifEmpty { null },
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      identifier = model.identifier.ifEmpty { null },
      basedOn = model.basedOn.ifEmpty { null },
      replaces = model.replaces.ifEmpty { null },
      groupIdentifier = model.groupIdentifier,
      status = model.status.value?.code,
      _status = model.status.toElement(),
      statusReason = model.statusReason,
      category = model.category.ifEmpty { null },
      priority = model.priority?.value?.code,
      _priority = model.priority?.toElement(),
      doNotPerform = model.doNotPerform?.value,
      _doNotPerform = model.doNotPerform?.toElement(),
      medium = model.medium.ifEmpty { null },
      subject = model.subject,
      about = model.about.ifEmpty { null },
      encounter = model.encounter,
      payload = model.payload.ifEmpty { null },
      occurrence = model.occurrence,
      authoredOn = model.authoredOn?.value?.toString(),
      _authoredOn = model.authoredOn?.toElement(),
      requester = model.requester,
      recipient = model.recipient.ifEmpty { null },
      sender = model.sender,
      reasonCode = model.reasonCode.ifEmpty { null },
      reasonReference = model.reasonReference.ifEmpty { null },
      note = model.note.ifEmpty { null },
    )
  }
}
