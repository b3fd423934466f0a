/*
 * Maps a communication resource to a flat serializable surrogate and back. Single primitives are
 * split into a raw value and an underscore-prefixed Element. The repeating primitives
 * instantiatesCanonical and instantiatesUri use two parallel lists, one of values and one of
 * elements, matched by position. toModel zips each pair of lists back into wrapped values.
 * fromModel separates them again and drops any list whose entries are all null.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Communication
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
 * Every field defaults to null. instantiatesCanonical and instantiatesUri are parallel lists:
 * entry i of the value list belongs with entry i of its underscore-prefixed element list, and
 * either side may hold null where only the other has data. sent and received are kept as date-time
 * text next to their own elements.
 */
@Serializable
data class CommunicationSurrogate(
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
  var instantiatesCanonical: List<String?>? = null,
  var _instantiatesCanonical: List<Element?>? = null,
  var instantiatesUri: List<String?>? = null,
  var _instantiatesUri: List<Element?>? = null,
  var basedOn: List<Reference>? = null,
  var partOf: List<Reference>? = null,
  var inResponseTo: List<Reference>? = null,
  var status: String? = null,
  var _status: Element? = null,
  var statusReason: CodeableConcept? = null,
  var category: List<CodeableConcept>? = null,
  var priority: String? = null,
  var _priority: Element? = null,
  var medium: List<CodeableConcept>? = null,
  var subject: Reference? = null,
  var topic: CodeableConcept? = null,
  var about: List<Reference>? = null,
  var encounter: Reference? = null,
  var sent: String? = null,
  var _sent: Element? = null,
  var received: String? = null,
  var _received: Element? = null,
  var recipient: List<Reference>? = null,
  var sender: Reference? = null,
  var reasonCode: List<CodeableConcept>? = null,
  var reasonReference: List<Reference>? = null,
  var payload: List<Communication.Payload>? = null,
  var note: List<Annotation>? = null,
) {
  // Both repeating primitives follow one rule. With both lists absent the result is empty. With
  // one absent, it is replaced by nulls of the other's size so zip pairs every entry; for example,
  // values ["a", "b"] with no elements zip to ("a", null) and ("b", null). When both are present
  // with different lengths, zip stops at the shorter, and pairs for which of() returns null are
  // left out. status!! throws NullPointerException on a missing status. priority is built only
  // when a code is present, so _priority alone is dropped.
  fun toModel(): Communication = Communication(
    id = this@CommunicationSurrogate.id,
    meta = meta,
    implicitRules = Uri.of(implicitRules, _implicitRules),
    language = Code.of(language, _language),
    text = text,
    contained = contained.orEmpty(),
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    identifier = identifier.orEmpty(),
    instantiatesCanonical = if (instantiatesCanonical == null && _instantiatesCanonical == null) emptyList() else (instantiatesCanonical ?: List(_instantiatesCanonical!!.size) { null }).zip(_instantiatesCanonical ?: List(instantiatesCanonical!!.size) { null }).mapNotNull { (v, e) -> Canonical.of(v, e) },
    instantiatesUri = if (instantiatesUri == null && _instantiatesUri == null) emptyList() else (instantiatesUri ?: List(_instantiatesUri!!.size) { null }).zip(_instantiatesUri ?: List(instantiatesUri!!.size) { null }).mapNotNull { (v, e) -> Uri.of(v, e) },
    basedOn = basedOn.orEmpty(),
    partOf = partOf.orEmpty(),
    inResponseTo = inResponseTo.orEmpty(),
    status = Enumeration.of(Communication.CommunicationStatus.fromCode(status!!), _status),
    statusReason = statusReason,
    category = category.orEmpty(),
    priority = priority?.let { Enumeration.of(Communication.CommunicationPriority.fromCode(it), _priority) },
    medium = medium.orEmpty(),
    subject = subject,
    topic = topic,
    about = about.orEmpty(),
    encounter = encounter,
    sent = DateTime.of(FhirDateTime.fromString(sent), _sent),
    received = DateTime.of(FhirDateTime.fromString(received), _received),
    recipient = recipient.orEmpty(),
    sender = sender,
    reasonCode = reasonCode.orEmpty(),
    reasonReference = reasonReference.orEmpty(),
    payload = payload.orEmpty(),
    note = note.orEmpty(),
  )

  companion object {
    // Empty lists become null, and wrapped primitives split into value and toElement(). Each
    // parallel list is kept only if some entry is non-null. For example, two canonicals whose
    // toElement() both return null yield a value list of two and a null element list, which
    // toModel pads back with two nulls. Date-times are written with toString() for toModel to
    // reparse.
    fun fromModel(model: Communication): CommunicationSurrogate = CommunicationSurrogate(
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
      instantiatesCanonical = model.instantiatesCanonical.map { it.value }.takeIf { l -> l.any { it != null } },
      _instantiatesCanonical = model.instantiatesCanonical.map { it.toElement() }.takeIf { l -> l.any { it != null } },
      instantiatesUri = model.instantiatesUri.map { it.value }.takeIf { l -> l.any { it != null } },
      _instantiatesUri = model.instantiatesUri.map { it.toElement() }.takeIf { l -> l.any { it != null } },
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
      reasonCode = model.reasonCode.ifEmpty { null },
      reasonReference = model.reasonReference.ifEmpty { null },
      payload = model.payload.ifEmpty { null },
      note = model.note.ifEmpty { null },
    )
  }
}
