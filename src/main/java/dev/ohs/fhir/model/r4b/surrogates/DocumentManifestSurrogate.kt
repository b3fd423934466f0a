/*
 * Converts a DocumentManifest resource to and from a flat, kotlinx-serializable record. In that
 * record, each FHIR primitive is stored as a plain string and a separate underscore-prefixed
 * Element, following FHIR's JSON convention for a primitive's id and extensions. Nested complex
 * types are handled by the dedicated serializers named in the annotations. Decoding fills a
 * surrogate and then calls toModel. Encoding builds a surrogate through fromModel and then
 * serializes it.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.DocumentManifest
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
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.DocumentManifestRelatedSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4b.terminologies.DocumentReferenceStatus
import kotlinx.serialization.Serializable

/**
 * The fields mirror DocumentManifest's elements, but every field is nullable and defaults to null.
 * This lets any element be absent from the input, and list fields use null rather than an empty
 * list.
 */
@Serializable
internal data class DocumentManifestSurrogate(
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
  @Serializable(with = IdentifierSerializer::class)
  var masterIdentifier: Identifier? = null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var status: String? = null,
  var _status: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var type: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  var subject: Reference? = null,
  var created: String? = null,
  var _created: Element? = null,
  var author: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var recipient: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var source: String? = null,
  var _source: Element? = null,
  var description: String? = null,
  var _description: Element? = null,
  var content: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var related:
    List<@Serializable(with = DocumentManifestRelatedSerializer::class) DocumentManifest.Related>? =
    null,
) {
  // Rebuilds the model by pairing each raw primitive with its underscore Element through the
  // matching of(value, element) factory. Null lists become empty lists through orEmpty. Status is
  // required here: status!! throws NullPointerException when it is null. Otherwise the code is
  // resolved through DocumentReferenceStatus.fromCode. The created string is parsed by
  // FhirDateTime.fromString before being wrapped as a DateTime.
  fun toModel(): DocumentManifest =
    DocumentManifest(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      masterIdentifier = masterIdentifier,
      identifier = identifier.orEmpty(),
      status = Enumeration.of(DocumentReferenceStatus.fromCode(status!!), _status),
      type = type,
      subject = subject,
      created = DateTime.of(FhirDateTime.fromString(created), _created),
      author = author.orEmpty(),
      recipient = recipient.orEmpty(),
      source = Uri.of(source, _source),
      description = dev.ohs.fhir.model.r4b.String.of(description, _description),
      content = content.orEmpty(),
      related = related.orEmpty(),
    )

  // Holds the reverse conversion, so callers can build a surrogate without an existing instance.
  companion object {
    // Splits each primitive wrapper into its value and its toElement() result. Empty model lists
    // become null through ifEmpty, so a list with zero entries is stored the same way as an absent
    // one, and toModel turns it back into an empty list. Status is read without a null check on
    // the wrapper, while its value and code may still be null. The created value is written back
    // through toString, which is the form toModel parses.
    fun fromModel(model: DocumentManifest): DocumentManifestSurrogate =
      DocumentManifestSurrogate(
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
        masterIdentifier = model.masterIdentifier,
        identifier = model.identifier.ifEmpty { null },
        status = model.status.value?.code,
        _status = model.status.toElement(),
        type = model.type,
        subject = model.subject,
        created = model.created?.value?.toString(),
        _created = model.created?.toElement(),
        author = model.author.ifEmpty { null },
        recipient = model.recipient.ifEmpty { null },
        source = model.source?.value,
        _source = model.source?.toElement(),
        description = model.description?.value,
        _description = model.description?.toElement(),
        content = model.content.ifEmpty { null },
        related = model.related.ifEmpty { null },
      )
  }
}
