/*
 * Converts a Library resource to and from a flat, serializable shape that mirrors the FHIR JSON
 * layout, and back again. Each primitive field is carried as a pair: a plain Kotlin value under
 * its own name and an Element under the same name with a leading underscore, as FHIR JSON does for
 * primitive ids and extensions. Complex types keep their own serializers through annotations.
 * fromModel splits the typed model into these pairs and turns empty lists into null, and toModel
 * rebuilds the typed values and turns null lists back into empty ones. The two functions are meant
 * to be inverse, so a field added to one must be added to the other.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Attachment
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.ContactDetail
import dev.ohs.fhir.model.r5.DataRequirement
import dev.ohs.fhir.model.r5.Date
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDate
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Library
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.ParameterDefinition
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.RelatedArtifact
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.UsageContext
import dev.ohs.fhir.model.r5.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ContactDetailSerializer
import dev.ohs.fhir.model.r5.serializers.DataRequirementSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.LibrarySubjectSerializer
import dev.ohs.fhir.model.r5.serializers.LibraryVersionAlgorithmSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ParameterDefinitionSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.RelatedArtifactSerializer
import dev.ohs.fhir.model.r5.serializers.UsageContextSerializer
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Holds one Library in serializable form. Every field is a mutable var and nearly every one
 * defaults to null, so a missing JSON key simply leaves its field null. The only required field is
 * type, which has no default; kotlinx.serialization therefore fails decoding with a missing-field
 * error when type is absent. Each nullable String and Boolean holds a primitive value and pairs
 * with an underscore Element field, and the two are set and read together. Lists are nullable
 * here, while the model uses non-null lists.
 */
@Serializable
internal data class LibrarySurrogate(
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
  var url: String? = null, // Canonical identifier for this library
  var _url: Element? = null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null, // Additional identifier for the library
  var version: String? = null, // Business version of the library
  var _version: Element? = null,
  @Serializable(with = LibraryVersionAlgorithmSerializer::class)
  var versionAlgorithm: Library.VersionAlgorithm? = null, // How to compare versions
  var name: String? = null, // Name for this library (computer friendly)
  var _name: Element? = null,
  var title: String? = null, // Name for this library (human friendly)
  var _title: Element? = null,
  var subtitle: String? = null, // Subordinate title of the library
  var _subtitle: Element? = null,
  var status: String? = null,
  var _status: Element? = null,
  var experimental: Boolean? = null, // For testing purposes, not real usage
  var _experimental: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var type: CodeableConcept,
  @Serializable(with = LibrarySubjectSerializer::class)
  var subject: Library.Subject? = null, // Type of individual the library content is focused on
  var date: String? = null,
  var _date: Element? = null,
  var publisher: String? = null, // Name of the publisher/steward
  var _publisher: Element? = null,
  var contact: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null, // Contact details for the publisher
  var description: String? = null, // Natural language description of the library
  var _description: Element? = null,
  var useContext: List<@Serializable(with = UsageContextSerializer::class) UsageContext>? = null, // The context that the content is intended to support
  var jurisdiction: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null, // Intended jurisdiction for library (if applicable)
  var purpose: String? = null, // Why this library is defined
  var _purpose: Element? = null,
  var usage: String? = null, // Describes the clinical usage of the library
  var _usage: Element? = null,
  var copyright: String? = null, // Use and/or publishing restrictions
  var _copyright: Element? = null,
  var copyrightLabel: String? = null, // Copyright holder and year(s)
  var _copyrightLabel: Element? = null,
  var approvalDate: String? = null, // When the library was approved by publisher
  var _approvalDate: Element? = null,
  var lastReviewDate: String? = null, // When the library was last reviewed by the publisher
  var _lastReviewDate: Element? = null,
  @Serializable(with = PeriodSerializer::class)
  var effectivePeriod: Period? = null, // When the library is expected to be used
  var topic: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var author: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null, // Who authored the content
  var editor: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null, // Who edited the content
  var reviewer: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null, // Who reviewed the content
  var endorser: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null, // Who endorsed the content
  var relatedArtifact: List<@Serializable(with = RelatedArtifactSerializer::class) RelatedArtifact>? = null,
  var parameter: List<@Serializable(with = ParameterDefinitionSerializer::class) ParameterDefinition>? = null, // Parameters defined by the library
  var dataRequirement: List<@Serializable(with = DataRequirementSerializer::class) DataRequirement>? = null, // What data is referenced by this library
  var content: List<@Serializable(with = AttachmentSerializer::class) Attachment>? = null, // Contents of the library
) {
  // Builds the typed Library from the flat fields. Each value and underscore pair is merged
  // through the matching of(value, element) factory: Uri, Code, Markdown, Date, DateTime, and the
  // model's own String and Boolean. Those two are written with their full package path because the
  // surrogate's own fields use kotlin.String and kotlin.Boolean. Date strings are parsed with
  // FhirDate.fromString or FhirDateTime.fromString before they are wrapped. The complex fields
  // meta, text, type, subject, versionAlgorithm and effectivePeriod are passed through unchanged,
  // since their serializers have already built model objects.
  fun toModel(): Library {
    // Precondition: status must be non-null, because status!! throws a NullPointerException before
    // the Library is built, even though the field itself accepts null when decoding. Every list
    // goes through orEmpty(). For example, JSON with no author key leaves author null, and the
    // model then receives an empty list. The order of arguments follows the field order of the
    // class and has no effect on the result.
    return Library(
      id = id,
      meta = meta,
      implicitRules = Uri.of(value = implicitRules, element = _implicitRules),
      language = Code.of(value = language, element = _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      url = Uri.of(value = url, element = _url),
      identifier = identifier.orEmpty(),
      version = dev.ohs.fhir.model.r5.String.of(value = version, element = _version),
      versionAlgorithm = versionAlgorithm,
      name = dev.ohs.fhir.model.r5.String.of(value = name, element = _name),
      title = dev.ohs.fhir.model.r5.String.of(value = title, element = _title),
      subtitle = dev.ohs.fhir.model.r5.String.of(value = subtitle, element = _subtitle),
      status =
        Enumeration.of(
          value = PublicationStatus.fromCode(status!!),
          element = _status,
        ),
      experimental = dev.ohs.fhir.model.r5.Boolean.of(value = experimental, element = _experimental),
      type = type,
      subject = subject,
      date = DateTime.of(value = FhirDateTime.fromString(date), element = _date),
      publisher = dev.ohs.fhir.model.r5.String.of(value = publisher, element = _publisher),
      contact = contact.orEmpty(),
      description = Markdown.of(value = description, element = _description),
      useContext = useContext.orEmpty(),
      jurisdiction = jurisdiction.orEmpty(),
      purpose = Markdown.of(value = purpose, element = _purpose),
      usage = Markdown.of(value = usage, element = _usage),
      copyright = Markdown.of(value = copyright, element = _copyright),
      copyrightLabel = dev.ohs.fhir.model.r5.String.of(value = copyrightLabel, element = _copyrightLabel),
      approvalDate = Date.of(value = FhirDate.fromString(approvalDate), element = _approvalDate),
      lastReviewDate = Date.of(value = FhirDate.fromString(lastReviewDate), element = _lastReviewDate),
      effectivePeriod = effectivePeriod,
      topic = topic.orEmpty(),
      author = author.orEmpty(),
      editor = editor.orEmpty(),
      reviewer = reviewer.orEmpty(),
      endorser = endorser.orEmpty(),
      relatedArtifact = relatedArtifact.orEmpty(),
      parameter = parameter.orEmpty(),
      dataRequirement = dataRequirement.orEmpty(),
      content = content.orEmpty(),
    )
  }

  // Holds the reverse conversion. It sits in the companion object so that a surrogate can be made
  // from a model without an existing instance.
  companion object {
    /**
     * Splits each typed primitive into its raw value (value, or value?.toString() for dates) and
     * its Element part (toElement()). When the model field is null, both halves become null. For
     * example, a null title gives title = null and _title = null. Status is read without a null
     * check on the wrapper because the model holds it as non-null, but its code can still be null
     * when the enumeration has no value. Each list passes through takeIf { it.isNotEmpty() }, so
     * an empty author list becomes null here. After toModel it becomes an empty list again, which
     * keeps the round trip stable.
     */
    fun fromModel(model: Library): LibrarySurrogate {
      return LibrarySurrogate(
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
        versionAlgorithm = model.versionAlgorithm,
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
        copyrightLabel = model.copyrightLabel?.value,
        _copyrightLabel = model.copyrightLabel?.toElement(),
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
}
