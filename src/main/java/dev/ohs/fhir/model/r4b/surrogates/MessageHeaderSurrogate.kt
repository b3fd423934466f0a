/*
 * Maps a MessageHeader resource to and from a flat @Serializable form. Each primitive with
 * metadata is split in two: the raw value goes in a plain field and its Element in the matching
 * underscore field. toModel merges each pair through Uri.of, Code.of or Canonical.of, and
 * fromModel splits it again with value and toElement. Lists are null in the surrogate when empty
 * in the model, and empty in the model when null in the surrogate.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.MessageHeader
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.Serializable

/**
 * All fields default to null, so an object can be built from input lacking any of them. The
 * required fields are enforced only later, in toModel.
 */
@Serializable
data class MessageHeaderSurrogate(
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
  var event: MessageHeader.Event? = null,
  var destination: List<MessageHeader.Destination>? = null,
  var sender: Reference? = null,
  var enterer: Reference? = null,
  var author: Reference? = null,
  var source: MessageHeader.Source? = null,
  var responsible: Reference? = null,
  var reason: CodeableConcept? = null,
  var response: MessageHeader.Response? = null,
  var focus: List<Reference>? = null,
  var definition: String? = null,
  var _definition: Element? = null,
) {
  /**
   * Requires event and source: if either is null, its !! throws NullPointerException, so a decoded
   * header missing them fails here rather than when it is decoded. Every other single field may
   * stay null, and each list falls back to empty.
   */
  fun toModel(): MessageHeader = MessageHeader(
    id = this@MessageHeaderSurrogate.id,
    meta = meta,
    implicitRules = Uri.of(implicitRules, _implicitRules),
    language = Code.of(language, _language),
    text = text,
    contained = contained.orEmpty(),
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    event = event!!,
    destination = destination.orEmpty(),
    sender = sender,
    enterer = enterer,
    author = author,
    source = source!!,
    responsible = responsible,
    reason = reason,
    response = response,
    focus = focus.orEmpty(),
    definition = Canonical.of(definition, _definition),
  )

  companion object {
    // Each underscore field takes toElement of the same model primitive as its partner value
    // field, so a value and its Element always come from one source object.
    fun fromModel(model: MessageHeader): MessageHeaderSurrogate = MessageHeaderSurrogate(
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
      event = model.event,
      destination = model.destination.ifEmpty { null },
      sender = model.sender,
      enterer = model.enterer,
      author = model.author,
      source = model.source,
      responsible = model.responsible,
      reason = model.reason,
      response = model.response,
      focus = model.focus.ifEmpty { null },
      definition = model.definition?.value,
      _definition = model.definition?.toElement(),
    )
  }
}
