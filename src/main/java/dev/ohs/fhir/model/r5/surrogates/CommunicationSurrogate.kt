/*
 * Maps a Communication resource to and from the serializable surrogate used for its JSON form.
 * fromModel flattens the model: each primitive becomes a raw value plus an underscore-prefixed
 * Element holding its id and extensions, coded fields become their code strings, date-times become
 * text, and empty lists become null. On decode, toModel reverses each step: it rejoins values with
 * their elements, parses codes and date-times, and turns null lists back into empty ones. The two
 * methods must stay field-for-field symmetric, so a field added to one needs the matching step in
 * the other.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.Communication
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.CommunicationPayloadSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Each primitive property X is paired with _X, following the FHIR JSON convention that keeps a
 * primitive's value and its id and extensions in sibling properties. Lists of primitives pair up
 * by index, so entry i of instantiatesCanonical and entry i of _instantiatesCanonical describe the
 * same canonical, and either list may hold nulls where only the other part exists.
 */
@Serializable
internal data class CommunicationSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class) var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class) var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var instantiatesCanonical: List<String?>? = null,
  var _instantiatesCanonical: List<Element?>? = null,
  var instantiatesUri: List<String?>? = null,
  var _instantiatesUri: List<Element?>? = null,
  var basedOn: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var partOf: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var inResponseTo: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var status: String? = null,
  var _status: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var statusReason: CodeableConcept? = null,
  var category: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var priority: String? = null,
  var _priority: Element? = null,
  var medium: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = ReferenceSerializer::class) var subject: Reference? = null,
  @Serializable(with = CodeableConceptSerializer::class) var topic: CodeableConcept? = null,
  var about: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = ReferenceSerializer::class) var encounter: Reference? = null,
  var sent: String? = null,
  var _sent: Element? = null,
  var received: String? = null,
  var _received: Element? = null,
  var recipient: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = ReferenceSerializer::class) var sender: Reference? = null,
  var reason: List<@Serializable(with = CodeableReferenceSerializer::class) CodeableReference>? = null,
  var payload: List<@Serializable(with = CommunicationPayloadSerializer::class) Communication.Payload>? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
) {
  fun toModel(): Communication =
    Communication(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      instantiatesCanonical = if (instantiatesCanonical == null && _instantiatesCanonical == null) { emptyList() } else { (instantiatesCanonical ?: List(_instantiatesCanonical!!.size) { null }).zip(_instantiatesCanonical ?: List(instantiatesCanonical!!.size) { null }).map { (value, element) -> Canonical.of(value, element)!! } },
      instantiatesUri = if (instantiatesUri == null && _instantiatesUri == null) { emptyList() } else { (instantiatesUri ?: List(_instantiatesUri!!.size) { null }).zip(_instantiatesUri ?: List(instantiatesUri!!.size) { null }).map { (value, element) -> Uri.of(value, element)!! } },
      basedOn = basedOn.orEmpty(),
      partOf = partOf.orEmpty(),
      inResponseTo = inResponseTo.orEmpty(),
      status = Enumeration.of(Communication.EventStatus.fromCode(status!!), _status),
      statusReason = statusReason,
      category = category.orEmpty(),
      priority = priority?.let { Enumeration.of(Communication.RequestPriority.fromCode(it), _priority) },
      medium = medium.orEmpty(),
      subject = subject,
      topic = topic,
      about = about.orEmpty(),
      encounter = encounter,
      sent = DateTime.of(FhirDateTime.fromString(sent), _sent),
      received = DateTime.of(FhirDateTime.fromString(received), _received),
      recipient = recipient.orEmpty(),
      sender = sender,
      reason = reason.orEmpty(),
      payload = payload.orEmpty(),
      note = note.orEmpty(),
    )

  companion object {
    fun fromModel(model: Communication): CommunicationSurrogate =
      CommunicationSurrogate(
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
        instantiatesCanonical = model.instantiatesCanonical.map { it.value }.takeUnless { it.all { v -> v == null } },
        _instantiatesCanonical = model.instantiatesCanonical.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        instantiatesUri = model.instantiatesUri.map { it.value }.takeUnless { it.all { v -> v == null } },
        _instantiatesUri = model.instantiatesUri.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        basedOn = model.basedOn.ifEmpty { null },
        partOf = model.partOf.ifEmpty { null },
        inResponseTo = model.inResponseTo.ifEmpty { null },
        status = model.status.value?.code,
        _status = model.status.toElement(),
        statusReason = model.statusReason,
        category = model.category.ifEmpty { null },
        priority = model.priority?.value?.code,
        _priority = model.priority?.toElement(),
        medium = model.medium.ifEmpty { null },
        subject = model.subject,
        topic = model.topic,
        about = model.about.ifEmpty { null },
        encounter = model.encounter,
        sent = model.sent?.value?.toString(),
        _sent = model.sent?.toElement(),
        received = model.received?.value?.toString(),
        _received = model.received?.toElement(),
        recipient = model.recipient.ifEmpty { null },
        sender = model.sender,
        reason = model.reason.ifEmpty { null },
        payload = model.payload.ifEmpty { null },
        note = model.note.ifEmpty { null },
      )
  }
}
