/*
 * Converts a ConceptMap resource to and from a flat, serializable shape that follows the FHIR JSON
 * layout, and back again. Each FHIR primitive is held as two fields: the raw value (such as name)
 * and an underscore-prefixed Element (such as _name) carrying that primitive's own id and
 * extensions. toModel joins each pair back into a typed primitive, and fromModel splits them apart
 * again. List fields are null in the surrogate when empty and empty lists in the model, so empty
 * and absent lists behave the same.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.ConceptMap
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
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.UsageContext
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a JSON object missing any key still decodes; the nested
 * ConceptMap types are kept as they are and only top-level primitives are split. Primitive values
 * stay as plain String or Boolean, and dates and status codes are stored as text until toModel
 * parses them.
 */
@Serializable
internal data class ConceptMapSurrogate(
  public var id: String? = null,
  public var meta: Meta? = null,
  public var implicitRules: String? = null,
  public var _implicitRules: Element? = null,
  public var language: String? = null,
  public var _language: Element? = null,
  public var text: Narrative? = null,
  public var contained: List<Resource>? = null,
  public var extension: List<Extension>? = null,
  public var modifierExtension: List<Extension>? = null,
  public var url: String? = null,
  public var _url: Element? = null,
  public var identifier: List<Identifier>? = null,
  public var version: String? = null,
  public var _version: Element? = null,
  public var versionAlgorithm: ConceptMap.VersionAlgorithm? = null,
  public var name: String? = null,
  public var _name: Element? = null,
  public var title: String? = null,
  public var _title: Element? = null,
  public var status: String? = null,
  public var _status: Element? = null,
  public var experimental: Boolean? = null,
  public var _experimental: Element? = null,
  public var date: String? = null,
  public var _date: Element? = null,
  public var publisher: String? = null,
  public var _publisher: Element? = null,
  public var contact: List<ContactDetail>? = null,
  public var description: String? = null,
  public var _description: Element? = null,
  public var useContext: List<UsageContext>? = null,
  public var jurisdiction: List<CodeableConcept>? = null,
  public var purpose: String? = null,
  public var _purpose: Element? = null,
  public var copyright: String? = null,
  public var _copyright: Element? = null,
  public var copyrightLabel: String? = null,
  public var _copyrightLabel: Element? = null,
  public var approvalDate: String? = null,
  public var _approvalDate: Element? = null,
  public var lastReviewDate: String? = null,
  public var _lastReviewDate: Element? = null,
  public var effectivePeriod: Period? = null,
  public var topic: List<CodeableConcept>? = null,
  public var author: List<ContactDetail>? = null,
  public var editor: List<ContactDetail>? = null,
  public var reviewer: List<ContactDetail>? = null,
  public var endorser: List<ContactDetail>? = null,
  public var relatedArtifact: List<RelatedArtifact>? = null,
  public var property: List<ConceptMap.Property>? = null,
  public var additionalAttribute: List<ConceptMap.AdditionalAttribute>? = null,
  public var sourceScope: ConceptMap.SourceScope? = null,
  public var targetScope: ConceptMap.TargetScope? = null,
  public var group: List<ConceptMap.Group>? = null,
) {
  // Builds the model by pairing each value with its underscore Element through the matching of
  // factory, for example name = "map1" with _name holding one extension gives a String primitive
  // with both. A null list becomes emptyList() through orEmpty, so the model never sees a null
  // list. status is required here: if it is null, the !! throws NullPointerException before
  // ConceptMap is built. The code text goes through PublicationStatus.fromCode, and date,
  // approvalDate and lastReviewDate go through FhirDateTime.fromString or FhirDate.fromString.
  // Because both null and an empty list end up empty, turning a surrogate into a model and back
  // can change an empty list into null.
  public fun toModel(): ConceptMap =
    ConceptMap(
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
      property = property.orEmpty(),
      additionalAttribute = additionalAttribute.orEmpty(),
      sourceScope = sourceScope,
      targetScope = targetScope,
      group = group.orEmpty(),
    )

  // Holds the only builder from a model, so callers get a surrogate through fromModel rather than
  // setting all fields by hand.
  public companion object {
    // Splits each optional primitive with ?. into its value and its toElement() result, so an
    // absent primitive leaves both fields null. status is not optional in the model, so _status is
    // always set, while status itself is null when the enumeration holds no value. Dates are
    // written with toString(), which toModel parses back with fromString. takeUnless {
    // it.isEmpty() } turns an empty list into null, for example an identifier list with no entries
    // is stored as null and comes back from toModel as emptyList(). Complex values such as meta,
    // text, versionAlgorithm, sourceScope and targetScope are passed through unchanged.
    public fun fromModel(model: ConceptMap): ConceptMapSurrogate =
      ConceptMapSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        text = model.text,
        contained = model.contained.takeUnless { it.isEmpty() },
        extension = model.extension.takeUnless { it.isEmpty() },
        modifierExtension = model.modifierExtension.takeUnless { it.isEmpty() },
        url = model.url?.value,
        _url = model.url?.toElement(),
        identifier = model.identifier.takeUnless { it.isEmpty() },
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
        contact = model.contact.takeUnless { it.isEmpty() },
        description = model.description?.value,
        _description = model.description?.toElement(),
        useContext = model.useContext.takeUnless { it.isEmpty() },
        jurisdiction = model.jurisdiction.takeUnless { it.isEmpty() },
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
        topic = model.topic.takeUnless { it.isEmpty() },
        author = model.author.takeUnless { it.isEmpty() },
        editor = model.editor.takeUnless { it.isEmpty() },
        reviewer = model.reviewer.takeUnless { it.isEmpty() },
        endorser = model.endorser.takeUnless { it.isEmpty() },
        relatedArtifact = model.relatedArtifact.takeUnless { it.isEmpty() },
        property = model.property.takeUnless { it.isEmpty() },
        additionalAttribute = model.additionalAttribute.takeUnless { it.isEmpty() },
        sourceScope = model.sourceScope,
        targetScope = model.targetScope,
        group = model.group.takeUnless { it.isEmpty() },
      )
  }
}
