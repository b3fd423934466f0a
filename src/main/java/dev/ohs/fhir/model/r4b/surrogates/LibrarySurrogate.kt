/*
 * Converts the `Library` model to and from a flat, serializable shape that kotlinx.serialization
 * can encode directly. Each typed primitive in the model is split into a raw value and a matching
 * underscore-prefixed `Element` that carries that primitive's own metadata, which mirrors the FHIR
 * JSON convention of pairing `name` with `_name`. `fromModel` builds the surrogate before
 * encoding, and `toModel` rebuilds the model after decoding. Complex fields pass through
 * unchanged, with serialization left to the serializer named on each field.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Attachment
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.ContactDetail
import dev.ohs.fhir.model.r4b.DataRequirement
import dev.ohs.fhir.model.r4b.Date
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDate
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Library
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.ParameterDefinition
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.RelatedArtifact
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.UsageContext
import dev.ohs.fhir.model.r4b.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ContactDetailSerializer
import dev.ohs.fhir.model.r4b.serializers.DataRequirementSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.LibrarySubjectSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.ParameterDefinitionSerializer
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4b.serializers.RelatedArtifactSerializer
import dev.ohs.fhir.model.r4b.serializers.UsageContextSerializer
import dev.ohs.fhir.model.r4b.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Every property is mutable and defaults to null, except `type`, which has no default, so decoding
 * input that lacks `type` fails in kotlinx.serialization before any model is built. A `with =`
 * serializer placed on a list's type argument applies to each element of that list, not to the
 * list itself. Value/element pairs such as `version` and `_version` must be kept together:
 * `toModel` only ever reads the two as a pair. The `scheme:` notes give the FHIR primitive type
 * each raw string or boolean becomes.
 */
@Serializable
public data class LibrarySurrogate(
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
  /** scheme: uri */
  var url: String? = null,
  var _url: Element? = null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  /** scheme: string */
  var version: String? = null,
  var _version: Element? = null,
  /** scheme: string */
  var name: String? = null,
  var _name: Element? = null,
  /** scheme: string */
  var title: String? = null,
  var _title: Element? = null,
  /** scheme: string */
  var subtitle: String? = null,
  var _subtitle: Element? = null,
  var status: String? = null,
  var _status: Element? = null,
  /** scheme: boolean */
  var experimental: Boolean? = null,
  var _experimental: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var type: CodeableConcept,
  @Serializable(with = LibrarySubjectSerializer::class)
  var subject: Library.Subject? = null,
  /** scheme: dateTime */
  var date: String? = null,
  var _date: Element? = null,
  /** scheme: string */
  var publisher: String? = null,
  var _publisher: Element? = null,
  var contact: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var useContext: List<@Serializable(with = UsageContextSerializer::class) UsageContext>? = null,
  var jurisdiction: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  /** scheme: markdown */
  var purpose: String? = null,
  var _purpose: Element? = null,
  /** scheme: string */
  var usage: String? = null,
  var _usage: Element? = null,
  var copyright: String? = null,
  var _copyright: Element? = null,
  /** scheme: date */
  var approvalDate: String? = null,
  var _approvalDate: Element? = null,
  /** scheme: date */
  var lastReviewDate: String? = null,
  var _lastReviewDate: Element? = null,
  @Serializable(with = PeriodSerializer::class)
  var effectivePeriod: Period? = null,
  var topic: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var author: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var editor: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var reviewer: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var endorser: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var relatedArtifact: List<@Serializable(with = RelatedArtifactSerializer::class) RelatedArtifact>? = null,
  var parameter: List<@Serializable(with = ParameterDefinitionSerializer::class) ParameterDefinition>? = null,
  var dataRequirement: List<@Serializable(with = DataRequirementSerializer::class) DataRequirement>? = null,
  var content: List<@Serializable(with = AttachmentSerializer::class) Attachment>? = null,
) {
  public fun toModel(): Library =
    Library(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = (contained ?: emptyList()),
      extension = (extension ?: emptyList()),
      modifierExtension = (modifierExtension ?: emptyList()),
      url = Uri.of(url, _url),
      identifier = (identifier ?: emptyList()),
      version = dev.ohs.fhir.model.r4b.String.of(version, _version),
      name = dev.ohs.fhir.model.r4b.String.of(name, _name),
      title = dev.ohs.fhir.model.r4b.String.of(title, _title),
      subtitle = dev.ohs.fhir.model.r4b.String.of(subtitle, _subtitle),
      status = Enumeration.of(
        PublicationStatus.fromCode(status!!),
        _status,
      ),
      experimental = dev.ohs.fhir.model.r4b.Boolean.of(experimental, _experimental),
      type = type,
      subject = subject,
      date = DateTime.of(FhirDateTime.fromString(date), _date),
      publisher = dev.ohs.fhir.model.r4b.String.of(publisher, _publisher),
      contact = (contact ?: emptyList()),
      description = Markdown.of(description, _description),
      useContext = (useContext ?: emptyList()),
      jurisdiction = (jurisdiction ?: emptyList()),
      purpose = Markdown.of(purpose, _purpose),
      usage = dev.ohs.fhir.model.r4b.String.of(usage, _usage),
      copyright = Markdown.of(copyright, _copyright),
      approvalDate = Date.of(FhirDate.fromString(approvalDate), _approvalDate),
      lastReviewDate = Date.of(FhirDate.fromString(lastReviewDate), _lastReviewDate),
      effectivePeriod = effectivePeriod,
      topic = (topic ?: emptyList()),
      author = (author ?: emptyList()),
      editor = (editor ?: emptyList()),
      reviewer = (reviewer ?: emptyList()),
      endorser = (endorser ?: emptyList()),
      relatedArtifact = (relatedArtifact ?: emptyList()),
      parameter = (parameter ?: emptyList()),
      dataRequirement = (dataRequirement ?: emptyList()),
      content = (content ?: emptyList()),
    )

  // Keeps `fromModel` next to `toModel`, so both directions of the mapping can be changed in one
  // place.
  public companion object {
    // Splits each nullable typed primitive into `value` and `toElement()`, and both halves become
    // null when the model field is null. An empty model list is stored as null by `takeIf`. For
    // example, `topic = emptyList()` becomes `topic = null` here, and `toModel` turns it back into
    // `emptyList()`, so empty and absent lists are treated the same. `status` is read without a
    // null check, because the model always holds one. Its `code` string is what `toModel` later
    // passes to `PublicationStatus.fromCode`. Dates are stored through `toString()`, and that text
    // must stay readable by the matching `fromString` for a round trip to succeed.
    public fun fromModel(model: Library): LibrarySurrogate = LibrarySurrogate(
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
      url = model.url?.value,
      _url = model.url?.toElement(),
      identifier = model.identifier.takeIf { it.isNotEmpty() },
      version = model.version?.value,
      _version = model.version?.toElement(),
      name = model.name?.value,
      _name = model.name?.toElement(),
      title = model.title?.value,
      _title = model.title?.toElement(),
      subtitle = model.subtitle?.value,
      _subtitle = model.subtitle?.toElement(),
      status = model.status.value?.code,
      _status = model.status.toElement(),
      experimental = model.experimental?.value,
      _experimental = model.experimental?.toElement(),
      type = model.type,
      subject = model.subject,
      date = model.date?.value?.toString(),
      _date = model.date?.toElement(),
      publisher = model.publisher?.value,
      _publisher = model.publisher?.toElement(),
      contact = model.contact.takeIf { it.isNotEmpty() },
      description = model.description?.value,
      _description = model.description?.toElement(),
      useContext = model.useContext.takeIf { it.isNotEmpty() },
      jurisdiction = model.jurisdiction.takeIf { it.isNotEmpty() },
      purpose = model.purpose?.value,
      _purpose = model.purpose?.toElement(),
      usage = model.usage?.value,
      _usage = model.usage?.toElement(),
      copyright = model.copyright?.value,
      _copyright = model.copyright?.toElement(),
      approvalDate = model.approvalDate?.value?.toString(),
      _approvalDate = model.approvalDate?.toElement(),
      lastReviewDate = model.lastReviewDate?.value?.toString(),
      _lastReviewDate = model.lastReviewDate?.toElement(),
      effectivePeriod = model.effectivePeriod,
      topic = model.topic.takeIf { it.isNotEmpty() },
      author = model.author.takeIf { it.isNotEmpty() },
      editor = model.editor.takeIf { it.isNotEmpty() },
      reviewer = model.reviewer.takeIf { it.isNotEmpty() },
      endorser = model.endorser.takeIf { it.isNotEmpty() },
      relatedArtifact = model.relatedArtifact.takeIf { it.isNotEmpty() },
      parameter = model.parameter.takeIf { it.isNotEmpty() },
      dataRequirement = model.dataRequirement.takeIf { it.isNotEmpty() },
      content = model.content.takeIf { it.isNotEmpty() },
    )
  }
}
