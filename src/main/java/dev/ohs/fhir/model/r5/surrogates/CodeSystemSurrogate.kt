/*
 * Serializes a CodeSystem resource through a flat surrogate, which kotlinx.serialization encodes
 * in the order the fields are declared. fromModel splits each FHIR primitive into a raw Kotlin
 * value and an underscore-prefixed Element, and turns empty lists into null. toModel reverses
 * this: it wraps each value and Element pair in the matching primitive type and restores null
 * lists as empty ones. Complex members such as versionAlgorithm, filter, property, concept,
 * contact and useContext are left to the serializers named in their annotations, so this class
 * converts only the top-level fields of the resource.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeSystem
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.ContactDetail
import dev.ohs.fhir.model.r5.Date
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDate
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.RelatedArtifact
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.UnsignedInt
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.UsageContext
import dev.ohs.fhir.model.r5.serializers.CodeSystemConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeSystemFilterSerializer
import dev.ohs.fhir.model.r5.serializers.CodeSystemPropertySerializer
import dev.ohs.fhir.model.r5.serializers.CodeSystemVersionAlgorithmSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ContactDetailSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.RelatedArtifactSerializer
import dev.ohs.fhir.model.r5.serializers.UsageContextSerializer
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * status and content are nullable here, but toModel requires both, so input lacking either decodes
 * without error and fails only when toModel runs. Every primitive field has an underscore twin of
 * type Element, which carries that primitive's own id and extensions separately from its value.
 * count is a plain Int here and becomes UnsignedInt only in toModel. date, approvalDate and
 * lastReviewDate stay strings until toModel parses them. versionAlgorithm and effectivePeriod are
 * complex values kept whole and passed through unchanged in both directions.
 */
@Serializable
internal data class CodeSystemSurrogate(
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
  var url: String? = null,
  var _url: Element? = null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var version: String? = null,
  var _version: Element? = null,
  @Serializable(with = CodeSystemVersionAlgorithmSerializer::class) var versionAlgorithm: CodeSystem.VersionAlgorithm? = null,
  var name: String? = null,
  var _name: Element? = null,
  var title: String? = null,
  var _title: Element? = null,
  var status: String? = null,
  var _status: Element? = null,
  var experimental: Boolean? = null,
  var _experimental: Element? = null,
  var date: String? = null,
  var _date: Element? = null,
  var publisher: String? = null,
  var _publisher: Element? = null,
  var contact: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var useContext: List<@Serializable(with = UsageContextSerializer::class) UsageContext>? = null,
  var jurisdiction: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var purpose: String? = null,
  var _purpose: Element? = null,
  var copyright: String? = null,
  var _copyright: Element? = null,
  var copyrightLabel: String? = null,
  var _copyrightLabel: Element? = null,
  var approvalDate: String? = null,
  var _approvalDate: Element? = null,
  var lastReviewDate: String? = null,
  var _lastReviewDate: Element? = null,
  @Serializable(with = PeriodSerializer::class) var effectivePeriod: Period? = null,
  var topic: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var author: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var editor: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var reviewer: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var endorser: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var relatedArtifact: List<@Serializable(with = RelatedArtifactSerializer::class) RelatedArtifact>? = null,
  var caseSensitive: Boolean? = null,
  var _caseSensitive: Element? = null,
  var valueSet: String? = null,
  var _valueSet: Element? = null,
  var hierarchyMeaning: String? = null,
  var _hierarchyMeaning: Element? = null,
  var compositional: Boolean? = null,
  var _compositional: Element? = null,
  var versionNeeded: Boolean? = null,
  var _versionNeeded: Element? = null,
  var content: String? = null,
  var _content: Element? = null,
  var supplements: String? = null,
  var _supplements: Element? = null,
  var count: Int? = null,
  var _count: Element? = null,
  var filter: List<@Serializable(with = CodeSystemFilterSerializer::class) CodeSystem.Filter>? = null,
  var property: List<@Serializable(with = CodeSystemPropertySerializer::class) CodeSystem.Property>? = null,
  var concept: List<@Serializable(with = CodeSystemConceptSerializer::class) CodeSystem.Concept>? = null,
) {
  fun toModel(): CodeSystem =
    CodeSystem(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      url = Uri.of(url, _url),
      identifier = identifier.orEmpty(),
      version = dev.ohs.fhir.model.r5.String.of(version, _version),
      versionAlgorithm = versionAlgorithm,
      name = dev.ohs.fhir.model.r5.String.of(name, _name),
      title = dev.ohs.fhir.model.r5.String.of(title, _title),
      status = Enumeration.of(PublicationStatus.fromCode(status!!), _status),
      experimental = dev.ohs.fhir.model.r5.Boolean.of(experimental, _experimental),
      date = DateTime.of(FhirDateTime.fromString(date), _date),
      publisher = dev.ohs.fhir.model.r5.String.of(publisher, _publisher),
      contact = contact.orEmpty(),
      description = Markdown.of(description, _description),
      useContext = useContext.orEmpty(),
      jurisdiction = jurisdiction.orEmpty(),
      purpose = Markdown.of(purpose, _purpose),
      copyright = Markdown.of(copyright, _copyright),
      copyrightLabel = dev.ohs.fhir.model.r5.String.of(copyrightLabel, _copyrightLabel),
      approvalDate = Date.of(FhirDate.fromString(approvalDate), _approvalDate),
      lastReviewDate = Date.of(FhirDate.fromString(lastReviewDate), _lastReviewDate),
      effectivePeriod = effectivePeriod,
      topic = topic.orEmpty(),
      author = author.orEmpty(),
      editor = editor.orEmpty(),
      reviewer = reviewer.orEmpty(),
      endorser = endorser.orEmpty(),
      relatedArtifact = relatedArtifact.orEmpty(),
      caseSensitive = dev.ohs.fhir.model.r5.Boolean.of(caseSensitive, _caseSensitive),
      valueSet = Canonical.of(valueSet, _valueSet),
      hierarchyMeaning = hierarchyMeaning?.let { Enumeration.of(CodeSystem.CodeSystemHierarchyMeaning.fromCode(it), _hierarchyMeaning) },
      compositional = dev.ohs.fhir.model.r5.Boolean.of(compositional, _compositional),
      versionNeeded = dev.ohs.fhir.model.r5.Boolean.of(versionNeeded, _versionNeeded),
      content = Enumeration.of(CodeSystem.CodeSystemContentMode.fromCode(content!!), _content),
      supplements = Canonical.of(supplements, _supplements),
      count = UnsignedInt.of(count, _count),
      filter = filter.orEmpty(),
      property = property.orEmpty(),
      concept = concept.orEmpty(),
    )

  // Putting fromModel in the companion lets callers write CodeSystemSurrogate.fromModel(model)
  // without first having an instance.
  companion object {
    // status and content are non-null on the model, so their codes and Elements are read without
    // ?. on the field itself. Every optional primitive uses ?. and leaves both its value and its
    // Element null when the model field is null. Date-typed values are written with toString on
    // the wrapped value, which toModel parses back with FhirDate.fromString or
    // FhirDateTime.fromString. Example: a model with an empty concept list and a single filter
    // yields concept = null and a one-element filter list, and toModel later turns that null
    // concept back into an empty list.
    fun fromModel(model: CodeSystem): CodeSystemSurrogate =
      CodeSystemSurrogate(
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
        url = model.url?.value,
        _url = model.url?.toElement(),
        identifier = model.identifier.ifEmpty { null },
        version = model.version?.value,
        _version = model.version?.toElement(),
        versionAlgorithm = model.versionAlgorithm,
        name = model.name?.value,
        _name = model.name?.toElement(),
        title = model.title?.value,
        _title = model.title?.toElement(),
        status = model.status.value?.code,
        _status = model.status.toElement(),
        experimental = model.experimental?.value,
        _experimental = model.experimental?.toElement(),
        date = model.date?.value?.toString(),
        _date = model.date?.toElement(),
        publisher = model.publisher?.value,
        _publisher = model.publisher?.toElement(),
        contact = model.contact.ifEmpty { null },
        description = model.description?.value,
        _description = model.description?.toElement(),
        useContext = model.useContext.ifEmpty { null },
        jurisdiction = model.jurisdiction.ifEmpty { null },
        purpose = model.purpose?.value,
        _purpose = model.purpose?.toElement(),
        copyright = model.copyright?.value,
        _copyright = model.copyright?.toElement(),
        copyrightLabel = model.copyrightLabel?.value,
        _copyrightLabel = model.copyrightLabel?.toElement(),
        approvalDate = model.approvalDate?.value?.toString(),
        _approvalDate = model.approvalDate?.toElement(),
        lastReviewDate = model.lastReviewDate?.value?.toString(),
        _lastReviewDate = model.lastReviewDate?.toElement(),
        effectivePeriod = model.effectivePeriod,
        topic = model.topic.ifEmpty { null },
        author = model.author.ifEmpty { null },
        editor = model.editor.ifEmpty { null },
        reviewer = model.reviewer.ifEmpty { null },
        endorser = model.endorser.ifEmpty { null },
        relatedArtifact = model.relatedArtifact.ifEmpty { null },
        caseSensitive = model.caseSensitive?.value,
        _caseSensitive = model.caseSensitive?.toElement(),
        valueSet = model.valueSet?.value,
        _valueSet = model.valueSet?.toElement(),
        hierarchyMeaning = model.hierarchyMeaning?.value?.code,
        _hierarchyMeaning = model.hierarchyMeaning?.toElement(),
        compositional = model.compositional?.value,
        _compositional = model.compositional?.toElement(),
        versionNeeded = model.versionNeeded?.value,
        _versionNeeded = model.versionNeeded?.toElement(),
        content = model.content.value?.code,
        _content = model.content.toElement(),
        supplements = model.supplements?.value,
        _supplements = model.supplements?.toElement(),
        count = model.count?.value,
        _count = model.count?.toElement(),
        filter = model.filter.ifEmpty { null },
        property = model.property.ifEmpty { null },
        concept = model.concept.ifEmpty { null },
      )
  }
}
