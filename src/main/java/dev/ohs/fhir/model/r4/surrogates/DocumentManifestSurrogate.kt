/*
 * Converts between the DocumentManifest model and a flat, kotlinx-serializable shape that mirrors
 * the FHIR JSON layout. Each primitive field is split into a plain value and a matching
 * underscore-prefixed Element. Nested types are routed through their own serializers by per-field
 * annotations. A serializer can decode into this class and call toModel, or call fromModel and
 * encode the result; each method builds a new object and neither keeps state.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.DocumentManifest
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
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.DocumentManifestRelatedSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4.terminologies.DocumentReferenceStatus
import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so a decoded document may omit any key; the model's
 * non-null rules are applied only later, in toModel.
 */
@Serializable
internal data class DocumentManifestSurrogate(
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
  @Serializable(with = IdentifierSerializer::class) var masterIdentifier: Identifier? = null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var status: String? = null,
  var _status: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) var subject: Reference? = null,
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
  // Rebuilds the model by joining each value with its underscore Element through that primitive
  // type's of factory, and by turning absent lists into empty lists, so the model never gets a
  // null list. Status is required: a missing status makes the !! throw a NullPointerException
  // before the constructor runs, and a present code is looked up through
  // DocumentReferenceStatus.fromCode. Description names the model's String type in full because
  // the unqualified String in this file is Kotlin's, used by the field types.
  fun toModel(): DocumentManifest {
    return DocumentManifest(
      id = this.id,
      meta = this.meta,
      implicitRules = Uri.of(this.implicitRules, this._implicitRules),
      language = Code.of(this.language, this._language),
      text = this.text,
      contained = this.contained ?: emptyList(),
      extension = this.extension ?: emptyList(),
      modifierExtension = this.modifierExtension ?: emptyList(),
      masterIdentifier = this.masterIdentifier,
      identifier = this.identifier ?: emptyList(),
      status =
        Enumeration.of(
          DocumentReferenceStatus.fromCode(this.status!!),
          this._status,
        ),
      type = this.type,
      subject = this.subject,
      created = DateTime.of(FhirDateTime.fromString(this.created), this._created),
      author = this.author ?: emptyList(),
      recipient = this.recipient ?: emptyList(),
      source = Uri.of(this.source, this._source),
      description = dev.ohs.fhir.model.r4.String.of(this.description, this._description),
      content = this.content ?: emptyList(),
      related = this.related ?: emptyList(),
    )
  }

  // The factory lives in the companion object so it can be called as
  // DocumentManifestSurrogate.fromModel with no instance.
  companion object {
    /**
     * Splits each model primitive into its raw value and its toElement() result, and maps an empty
     * list to null, so an empty list and a missing one give the same surrogate. For example, a
     * model with no authors gives author = null, and toModel turns that back into an empty list.
     * Status is read without a null check because the model's status is non-null. Created is
     * written as the text of its FhirDateTime value, which toModel parses back with
     * FhirDateTime.fromString.
     */
    fun fromModel(model: DocumentManifest): DocumentManifestSurrogate {
      return DocumentManifestSurrogate(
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
        status =
          model.status.value?.code,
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
}
