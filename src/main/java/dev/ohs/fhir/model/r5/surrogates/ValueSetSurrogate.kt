/*
 * Mirrors a ValueSet resource as a flat serializable shape. Each FHIR primitive is split into a
 * plain value field and an underscore-prefixed Element field that holds its id and extensions, as
 * in the FHIR JSON format. fromModel reads a ValueSet and splits every wrapped primitive into
 * these two halves. toModel rejoins each pair through the primitive type's of factory and parses
 * date strings back into date types. Lists are null in the surrogate when empty and become empty
 * lists again in the model. Composite members such as meta, compose and expansion pass through
 * unchanged in both directions.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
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
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.UsageContext
import dev.ohs.fhir.model.r5.ValueSet
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * This class is the serialization target: callers convert a ValueSet with fromModel before
 * encoding and call toModel after decoding. Every field defaults to null, so decoding does not
 * need a key for each property.
 */
@Serializable
data class ValueSetSurrogate(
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
  var url: String? = null,
  var _url: Element? = null,
  var identifier: List<Identifier>? = null,
  var version: String? = null,
  var _version: Element? = null,
  var versionAlgorithm: ValueSet.VersionAlgorithm? = null,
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
  var contact: List<ContactDetail>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var useContext: List<UsageContext>? = null,
  var jurisdiction: List<CodeableConcept>? = null,
  var immutable: Boolean? = null,
  var _immutable: Element? = null,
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
  var effectivePeriod: Period? = null,
  var topic: List<CodeableConcept>? = null,
  var author: List<ContactDetail>? = null,
  var editor: List<ContactDetail>? = null,
  var reviewer: List<ContactDetail>? = null,
  var endorser: List<ContactDetail>? = null,
  var relatedArtifact: List<RelatedArtifact>? = null,
  var compose: ValueSet.Compose? = null,
  var expansion: ValueSet.Expansion? = null,
  var scope: ValueSet.Scope? = null,
) {
  // Each primitive is rebuilt from both its value and its underscore Element, so an extension on
  // _title is carried over even when title itself is null. status is forced with !!, so a
  // surrogate without a status throws NullPointerException here; every other field may be null.
  // Dates are passed through FhirDateTime.fromString and FhirDate.fromString, so the stored
  // strings must be in a form those parsers accept. Null lists become empty through orEmpty; for
  // example, author = null yields an empty author list.
  fun toModel() =
    ValueSet(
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
      status =
        Enumeration.of(
          PublicationStatus.fromCode(this@ValueSetSurrogate.status!!),
          _status,
        ),
      experimental = dev.ohs.fhir.model.r5.Boolean.of(experimental, _experimental),
      date =
        DateTime.of(FhirDateTime.fromString(date), _date),
      publisher = dev.ohs.fhir.model.r5.String.of(publisher, _publisher),
      contact = contact.orEmpty(),
      description = Markdown.of(description, _description),
      useContext = useContext.orEmpty(),
      jurisdiction = jurisdiction.orEmpty(),
      immutable = dev.ohs.fhir.model.r5.Boolean.of(immutable, _immutable),
      purpose = Markdown.of(purpose, _purpose),
      copyright = Markdown.of(copyright, _copyright),
      copyrightLabel =
        dev.ohs.fhir.model.r5.String.of(copyrightLabel, _copyrightLabel),
      approvalDate =
        Date.of(FhirDate.fromString(approvalDate), _approvalDate),
      lastReviewDate =
        Date.of(
          FhirDate.fromString(lastReviewDate),
          _lastReviewDate,
        ),
      effectivePeriod = effectivePeriod,
      topic = topic.orEmpty(),
      author = author.orEmpty(),
      editor = editor.orEmpty(),
      reviewer = reviewer.orEmpty(),
      endorser = endorser.orEmpty(),
      relatedArtifact = relatedArtifact.orEmpty(),
      compose = compose,
      expansion = expansion,
      scope = scope,
    )

  // Holds the reverse conversion so it can be called without an existing surrogate instance.
  companion object {
    // Optional primitives are read with ?., so an absent version leaves both version and _version
    // null. status is read without ?. because the model holds it directly, but its value can still
    // be null; that leaves status null here and makes a later toModel throw. Date values are
    // written with toString, the counterpart of the fromString parsing in toModel. ifEmpty { null
    // } turns an empty list into null: a model with no contacts gives contact = null, which
    // toModel turns back into an empty list.
    fun fromModel(model: ValueSet) =
      ValueSetSurrogate(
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
        date = model.date?.value?.let { d -> d.toString() },
        _date = model.date?.toElement(),
        publisher = model.publisher?.value,
        _publisher = model.publisher?.toElement(),
        contact = model.contact.ifEmpty { null },
        description = model.description?.value,
        _description = model.description?.toElement(),
        useContext = model.useContext.ifEmpty { null },
        jurisdiction = model.jurisdiction.ifEmpty { null },
        immutable = model.immutable?.value,
        _immutable = model.immutable?.toElement(),
        purpose = model.purpose?.value,
        _purpose = model.purpose?.toElement(),
        copyright = model.copyright?.value,
        _copyright = model.copyright?.toElement(),
        copyrightLabel = model.copyrightLabel?.value,
        _copyrightLabel = model.copyrightLabel?.toElement(),
        approvalDate = model.approvalDate?.value?.let { d -> d.toString() },
        _approvalDate = model.approvalDate?.toElement(),
        lastReviewDate = model.lastReviewDate?.value?.let { d -> d.toString() },
        _lastReviewDate = model.lastReviewDate?.toElement(),
        effectivePeriod = model.effectivePeriod,
        topic = model.topic.ifEmpty { null },
        author = model.author.ifEmpty { null },
        editor = model.editor.ifEmpty { null },
        reviewer = model.reviewer.ifEmpty { null },
        endorser = model.endorser.ifEmpty { null },
        relatedArtifact = model.relatedArtifact.ifEmpty { null },
        compose = model.compose,
        expansion = model.expansion,
        scope = model.scope,
      )
  }
}
