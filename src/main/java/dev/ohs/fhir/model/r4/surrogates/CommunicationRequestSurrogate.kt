/*
 * Converts the CommunicationRequest resource between its domain model and a flat @Serializable
 * surrogate. Primitive fields are split into a Kotlin value and an underscore-prefixed Element
 * sidecar, as in FHIR JSON, and toModel rejoins each pair through the type's of() factory. Lists
 * go from null to empty on the way in and from empty to null on the way out. The occurrence choice
 * and the payload entries are handled whole by their own serializers. status is the only
 * enumerated field that toModel requires.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Annotation
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.CommunicationRequest
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.CommunicationRequestOccurrenceSerializer
import dev.ohs.fhir.model.r4.serializers.CommunicationRequestPayloadSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so no property is required at decoding time. A missing status only
 * surfaces later, when toModel runs.
 */
@Serializable
internal data class CommunicationRequestSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class)
  var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class)
  var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var basedOn: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var replaces: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = IdentifierSerializer::class)
  var groupIdentifier: Identifier? = null,
  var status: String? = null,
  var _status: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var statusReason: CodeableConcept? = null,
  var category: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var priority: String? = null,
  var _priority: Element? = null,
  var doNotPerform: Boolean? = null,
  var _doNotPerform: Element? = null,
  var medium: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = ReferenceSerializer::class)
  var subject: Reference? = null,
  var about: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = ReferenceSerializer::class)
  var encounter: Reference? = null,
  var payload: List<@Serializable(with = CommunicationRequestPayloadSerializer::class) CommunicationRequest.Payload>? = null,
  @Serializable(with = CommunicationRequestOccurrenceSerializer::class)
  var occurrence: CommunicationRequest.Occurrence? = null,
  var authoredOn: String? = null,
  var _authoredOn: Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  var requester: Reference? = null,
  var recipient: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = ReferenceSerializer::class)
  var sender: Reference? = null,
  var reasonCode: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var reasonReference: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
) {
  // status!! throws NullPointerException when status is null. priority is parsed only when a code
  // is present: priority?.let skips Enumeration.of entirely, so a _priority sidecar with no code
  // yields a null priority. doNotPerform and authoredOn go through Boolean.of and DateTime.of with
  // their sidecars, and FhirDateTime.fromString parses the text first. The qualified
  // dev.ohs.fhir.model.r4.Boolean avoids kotlin.Boolean, the type of the doNotPerform property.
  fun toModel(): CommunicationRequest =
    CommunicationRequest(
      id = id,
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
      doNotPerform = dev.ohs.fhir.model.r4.Boolean.of(doNotPerform, _doNotPerform),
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
    // Enumerations are written as their code strings through model.status.value?.code and
    // model.priority?.value?.code, and authoredOn as its toString() form. Each optional primitive
    // goes through a safe call, so both the value and the sidecar are null when the model field is
    // null. Empty lists become null, which toModel's orEmpty() turns back into empty lists.
    fun fromModel(model: CommunicationRequest): CommunicationRequestSurrogate =
      CommunicationRequestSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        text = model.text,
        contained = model.contained.takeIf { it.isNotEmpty() },
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        identifier = model.identifier.takeIf { it.isNotEmpty() },
        basedOn = model.basedOn.takeIf { it.isNotEmpty() },
        replaces = model.replaces.takeIf { it.isNotEmpty() },
        groupIdentifier = model.groupIdentifier,
        status = model.status.value?.code,
        _status = model.status.toElement(),
        statusReason = model.statusReason,
        category = model.category.takeIf { it.isNotEmpty() },
        priority = model.priority?.value?.code,
        _priority = model.priority?.toElement(),
        doNotPerform = model.doNotPerform?.value,
        _doNotPerform = model.doNotPerform?.toElement(),
        medium = model.medium.takeIf { it.isNotEmpty() },
        subject = model.subject,
        about = model.about.takeIf { it.isNotEmpty() },
        encounter = model.encounter,
        payload = model.payload.takeIf { it.isNotEmpty() },
        occurrence = model.occurrence,
        authoredOn = model.authoredOn?.value?.toString(),
        _authoredOn = model.authoredOn?.toElement(),
        requester = model.requester,
        recipient = model.recipient.takeIf { it.isNotEmpty() },
        sender = model.sender,
        reasonCode = model.reasonCode.takeIf { it.isNotEmpty() },
        reasonReference = model.reasonReference.takeIf { it.isNotEmpty() },
        note = model.note.takeIf { it.isNotEmpty() },
      )
  }
}
