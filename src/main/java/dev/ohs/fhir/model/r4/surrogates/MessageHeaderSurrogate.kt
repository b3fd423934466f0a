/*
 * Converts a FHIR R4 MessageHeader between the domain model and a flat form that
 * kotlinx.serialization can encode. fromModel flattens a model before encoding, and toModel
 * rebuilds the model after decoding, so any field added to one must also be added to the other and
 * to the constructor. Each primitive field is split into a raw value and an underscore-prefixed
 * Element twin. Complex fields such as Reference, CodeableConcept and the MessageHeader parts pass
 * through unchanged with their own serializers.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.MessageHeader
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.MessageHeaderDestinationSerializer
import dev.ohs.fhir.model.r4.serializers.MessageHeaderEventSerializer
import dev.ohs.fhir.model.r4.serializers.MessageHeaderResponseSerializer
import dev.ohs.fhir.model.r4.serializers.MessageHeaderSourceSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * event and source are the only properties without a default, so decoding fails with
 * kotlinx.serialization's MissingFieldException when either is absent, while every other property
 * may be missing. Each Element-valued underscore twin holds the part of a primitive that is not
 * its value, matching the FHIR JSON layout.
 */
@Serializable
internal data class MessageHeaderSurrogate(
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
  @Serializable(with = MessageHeaderEventSerializer::class)
  var event: MessageHeader.Event,
  var destination: List<@Serializable(with = MessageHeaderDestinationSerializer::class) MessageHeader.Destination>? = null,
  @Serializable(with = ReferenceSerializer::class)
  var sender: Reference? = null,
  @Serializable(with = ReferenceSerializer::class)
  var enterer: Reference? = null,
  @Serializable(with = ReferenceSerializer::class)
  var author: Reference? = null,
  @Serializable(with = MessageHeaderSourceSerializer::class)
  var source: MessageHeader.Source,
  @Serializable(with = ReferenceSerializer::class)
  var responsible: Reference? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var reason: CodeableConcept? = null,
  @Serializable(with = MessageHeaderResponseSerializer::class)
  var response: MessageHeader.Response? = null,
  var focus: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var definition: String? = null,
  var _definition: Element? = null,
) {
  // Each value and twin pair goes to its matching primitive factory: Uri for implicitRules, Code
  // for language and Canonical for definition. Null lists become empty through orEmpty, so an
  // absent JSON array and an empty one produce the same model.
  fun toModel(): MessageHeader =
    MessageHeader(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      event = event,
      destination = destination.orEmpty(),
      sender = sender,
      enterer = enterer,
      author = author,
      source = source,
      responsible = responsible,
      reason = reason,
      response = response,
      focus = focus.orEmpty(),
      definition = Canonical.of(definition, _definition),
    )

  companion object {
    // Works as the inverse of toModel. Each primitive is split into its value and toElement(), and
    // takeIf turns an empty list into null. A round trip therefore takes an empty list to null and
    // back to empty. The meta, text, event, source and Reference fields are passed through
    // unchanged.
    fun fromModel(model: MessageHeader): MessageHeaderSurrogate =
      MessageHeaderSurrogate(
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
        event = model.event,
        destination = model.destination.takeIf { it.isNotEmpty() },
        sender = model.sender,
        enterer = model.enterer,
        author = model.author,
        source = model.source,
        responsible = model.responsible,
        reason = model.reason,
        response = model.response,
        focus = model.focus.takeIf { it.isNotEmpty() },
        definition = model.definition?.value,
        _definition = model.definition?.toElement(),
      )
  }
}
