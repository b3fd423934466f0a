/*
 * Converts between the Evidence model and a flat, serializable record of the same data in both
 * directions. Each primitive field is held as a raw value plus a companion underscore Element,
 * following the FHIR JSON habit of carrying a primitive's id and extensions beside its value.
 * fromModel splits each typed value into that pair and turns empty lists into null. toModel
 * rebuilds the typed values from each pair and turns null lists back into empty ones. The model is
 * never held between calls; each direction builds a fresh object from its input.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.ContactDetail
import dev.ohs.fhir.model.r4b.Date
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Evidence
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDate
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.RelatedArtifact
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.UsageContext
import dev.ohs.fhir.model.r4b.terminologies.PublicationStatus

import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a null default, so kotlinx.serialization treats each key as
 * optional when decoding. A missing key then reaches toModel as null, which the mapping turns into
 * an empty list or an absent value. The exception is status, which must carry either a value or an
 * element. Dates are kept here as plain strings and are only parsed when the model is built.
 */
@Serializable
public data class EvidenceSurrogate(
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
  public var title: String? = null,
  public var _title: Element? = null,
  public var citeAs: Evidence.CiteAs? = null,
  public var status: String? = null,
  public var _status: Element? = null,
  public var date: String? = null,
  public var _date: Element? = null,
  public var useContext: List<UsageContext>? = null,
  public var approvalDate: String? = null,
  public var _approvalDate: Element? = null,
  public var lastReviewDate: String? = null,
  public var _lastReviewDate: Element? = null,
  public var publisher: String? = null,
  public var _publisher: Element? = null,
  public var contact: List<ContactDetail>? = null,
  public var author: List<ContactDetail>? = null,
  public var editor: List<ContactDetail>? = null,
  public var reviewer: List<ContactDetail>? = null,
  public var endorser: List<ContactDetail>? = null,
  public var relatedArtifact: List<RelatedArtifact>? = null,
  public var description: String? = null,
  public var _description: Element? = null,
  public var assertion: String? = null,
  public var _assertion: Element? = null,
  public var note: List<Annotation>? = null,
  public var variableDefinition: List<Evidence.VariableDefinition>? = null,
  public var synthesisType: CodeableConcept? = null,
  public var studyType: CodeableConcept? = null,
  public var statistic: List<Evidence.Statistic>? = null,
  public var certainty: List<Evidence.Certainty>? = null
) {
  // Each value and element pair is joined through the matching type's of factory, for example
  // Uri.of(url, _url) or Markdown.of(description, _description). The three date fields are first
  // parsed with FhirDateTime.fromString or FhirDate.fromString. Status follows its own path. With
  // status "active" and no element, PublicationStatus.fromCode("active") supplies the code. With
  // status null and an element present, Enumeration.of(null, element) keeps only the element.
  public fun toModel(): Evidence {
    // Arguments are positional, so this order must match the Evidence constructor exactly. A swap
    // between two fields of the same type, such as two String.of or two Date.of values, would
    // still compile but put data in the wrong field. status is forced with !! unless _status is
    // present, so a surrogate with neither throws NullPointerException here instead of building an
    // Evidence.
    return Evidence(
      id,
      meta,
      Uri.of(implicitRules, _implicitRules),
      Code.of(language, _language),
      text,
      contained ?: emptyList(),
      extension ?: emptyList(),
      modifierExtension ?: emptyList(),
      Uri.of(url, _url),
      identifier ?: emptyList(),
      dev.ohs.fhir.model.r4b.String.of(version, _version),
      dev.ohs.fhir.model.r4b.String.of(title, _title),
      citeAs,
      Enumeration.of(if (status == null && _status != null) null else PublicationStatus.fromCode(status!!), _status),
      DateTime.of(FhirDateTime.fromString(date), _date),
      useContext ?: emptyList(),
      Date.of(FhirDate.fromString(approvalDate), _approvalDate),
      Date.of(FhirDate.fromString(lastReviewDate), _lastReviewDate),
      dev.ohs.fhir.model.r4b.String.of(publisher, _publisher),
      contact ?: emptyList(),
      author ?: emptyList(),
      editor ?: emptyList(),
      reviewer ?: emptyList(),
      endorser ?: emptyList(),
      relatedArtifact ?: emptyList(),
      Markdown.of(description, _description),
      Markdown.of(assertion, _assertion),
      note ?: emptyList(),
      variableDefinition ?: emptyList(),
      synthesisType,
      studyType,
      statistic ?: emptyList(),
      certainty ?: emptyList()
    )
  }

  // Holds the reverse mapping, so a serializer can go from the model to this record without
  // needing an existing surrogate instance.
  public companion object {
    /**
     * model.status is read without a safe call, unlike the optional primitives, so every Evidence
     * passed in has a status wrapper even when its code is null. In that case status becomes null
     * here while _status still gets the wrapper's element.
     */
    public fun fromModel(model: Evidence): EvidenceSurrogate {
      // Named arguments are used here, so their order does not matter, unlike in toModel. Each
      // date value goes out through toString, and toModel reads it back through fromString. An
      // empty list maps to null; for example, a model with no notes gives note = null, which
      // toModel turns back into an empty list. Because of this, an empty list and an absent one
      // look the same after a round trip.
      return EvidenceSurrogate(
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
        title = model.title?.value,
        _title = model.title?.toElement(),
        citeAs = model.citeAs,
        status = model.status.value?.code,
        _status = model.status.toElement(),
        date = model.date?.value?.toString(),
        _date = model.date?.toElement(),
        useContext = model.useContext.ifEmpty { null },
        approvalDate = model.approvalDate?.value?.toString(),
        _approvalDate = model.approvalDate?.toElement(),
        lastReviewDate = model.lastReviewDate?.value?.toString(),
        _lastReviewDate = model.lastReviewDate?.toElement(),
        publisher = model.publisher?.value,
        _publisher = model.publisher?.toElement(),
        contact = model.contact.ifEmpty { null },
        author = model.author.ifEmpty { null },
        editor = model.editor.ifEmpty { null },
        reviewer = model.reviewer.ifEmpty { null },
        endorser = model.endorser.ifEmpty { null },
        relatedArtifact = model.relatedArtifact.ifEmpty { null },
        description = model.description?.value,
        _description = model.description?.toElement(),
        assertion = model.assertion?.value,
        _assertion = model.assertion?.toElement(),
        note = model.note.ifEmpty { null },
        variableDefinition = model.variableDefinition.ifEmpty { null },
        synthesisType = model.synthesisType,
        studyType = model.studyType,
        statistic = model.statistic.ifEmpty { null },
        certainty = model.certainty.ifEmpty { null }
      )
    }
  }
}
