/*
 * Converts a Citation model to and from a flat, serializable shape in which each primitive field
 * is split into a raw value and a sibling Element named with a leading underscore.
 * CitationSurrogate is the shape kotlinx.serialization reads and writes. toModel rebuilds the
 * Citation by recombining each value with its Element through the typed wrappers' of factories,
 * and the companion's fromModel performs the reverse split. Lists and nested complex types pass
 * through unchanged, except that an empty model list becomes null in the surrogate and a null
 * surrogate list becomes empty in the model. Callers decode into the surrogate and then call
 * toModel, or call fromModel before encoding.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.Citation
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.ContactDetail
import dev.ohs.fhir.model.r4b.Date
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDate
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.UsageContext
import dev.ohs.fhir.model.r4b.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so when decoded input lacks a key, that property is left null
 * instead of the decode failing. The var properties allow a surrogate to be filled in step by step
 * before conversion. Date, dateTime, code and uri values stay as plain strings here and are only
 * parsed in toModel.
 */
@Serializable
public data class CitationSurrogate(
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
  public var approvalDate: String? = null,
  public var _approvalDate: Element? = null,
  public var lastReviewDate: String? = null,
  public var _lastReviewDate: Element? = null,
  public var effectivePeriod: Period? = null,
  public var author: List<ContactDetail>? = null,
  public var editor: List<ContactDetail>? = null,
  public var reviewer: List<ContactDetail>? = null,
  public var endorser: List<ContactDetail>? = null,
  public var summary: List<Citation.Summary>? = null,
  public var classification: List<Citation.Classification>? = null,
  public var note: List<Annotation>? = null,
  public var currentState: List<CodeableConcept>? = null,
  public var statusDate: List<Citation.StatusDate>? = null,
  public var relatesTo: List<Citation.RelatesTo>? = null,
  public var citedArtifact: Citation.CitedArtifact? = null
) {
  // Builds the Citation by pairing each primitive value with its underscore Element, e.g. url and
  // _url go into Uri.of, while dates are first parsed with FhirDate or FhirDateTime fromString.
  // status is the one value asserted non-null: if it is absent, status!! throws
  // NullPointerException before PublicationStatus.fromCode runs, so a surrogate without status
  // cannot be converted. Every null list becomes an empty list, so a model built here never holds
  // null collections.
  public fun toModel(): Citation = Citation(
    id = id,
    meta = meta,
    implicitRules = Uri.of(implicitRules, _implicitRules),
    language = Code.of(language, _language),
    text = text,
    contained = (contained ?: listOf()),
    extension = (extension ?: listOf()),
    modifierExtension = (modifierExtension ?: listOf()),
    url = Uri.of(url, _url),
    identifier = (identifier ?: listOf()),
    version = dev.ohs.fhir.model.r4b.String.of(version, _version),
    name = dev.ohs.fhir.model.r4b.String.of(name, _name),
    title = dev.ohs.fhir.model.r4b.String.of(title, _title),
    status = Enumeration.of(
      PublicationStatus.fromCode(status!!),
      _status
    ),
    experimental = dev.ohs.fhir.model.r4b.Boolean.of(experimental, _experimental),
    date = DateTime.of(FhirDateTime.fromString(date), _date),
    publisher = dev.ohs.fhir.model.r4b.String.of(publisher, _publisher),
    contact = (contact ?: listOf()),
    description = Markdown.of(description, _description),
    useContext = (useContext ?: listOf()),
    jurisdiction = (jurisdiction ?: listOf()),
    purpose = Markdown.of(purpose, _purpose),
    copyright = Markdown.of(copyright, _copyright),
    approvalDate = Date.of(FhirDate.fromString(approvalDate), _approvalDate),
    lastReviewDate = Date.of(FhirDate.fromString(lastReviewDate), _lastReviewDate),
    effectivePeriod = effectivePeriod,
    author = (author ?: listOf()),
    editor = (editor ?: listOf()),
    reviewer = (reviewer ?: listOf()),
    endorser = (endorser ?: listOf()),
    summary = (summary ?: listOf()),
    classification = (classification ?: listOf()),
    note = (note ?: listOf()),
    currentState = (currentState ?: listOf()),
    statusDate = (statusDate ?: listOf()),
    relatesTo = (relatesTo ?: listOf()),
    citedArtifact = citedArtifact,
  )

  // Holds the factory so it can be called on the type without an instance, as
  // CitationSurrogate.fromModel(citation).
  public companion object {
    // Splits each typed primitive into its raw value and its Element, using safe calls so an
    // absent optional field leaves both surrogate properties null. status is read without a safe
    // call on the wrapper, but its value may still be null, which gives a null code. Dates are
    // written back with toString on the parsed value. ifEmpty { null } drops empty lists, so a
    // model with extension = emptyList() yields extension = null here, and toModel turns it back
    // into an empty list, keeping round trips stable.
    public fun fromModel(model: Citation): CitationSurrogate = CitationSurrogate(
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
      approvalDate = model.approvalDate?.value?.toString(),
      _approvalDate = model.approvalDate?.toElement(),
      lastReviewDate = model.lastReviewDate?.value?.toString(),
      _lastReviewDate = model.lastReviewDate?.toElement(),
      effectivePeriod = model.effectivePeriod,
      author = model.author.ifEmpty { null },
      editor = model.editor.ifEmpty { null },
      reviewer = model.reviewer.ifEmpty { null },
      endorser = model.endorser.ifEmpty { null },
      summary = model.summary.ifEmpty { null },
      classification = model.classification.ifEmpty { null },
      note = model.note.ifEmpty { null },
      currentState = model.currentState.ifEmpty { null },
      statusDate = model.statusDate.ifEmpty { null },
      relatesTo = model.relatesTo.ifEmpty { null },
      citedArtifact = model.citedArtifact,
    )
  }
}
