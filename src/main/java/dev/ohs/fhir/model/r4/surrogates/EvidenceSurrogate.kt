/*
 * Holds Evidence in the flat shape of its FHIR JSON form and converts it to and from the model
 * type. Each primitive field is split into a plain value and an underscore-named Element. toModel
 * joins each pair back into a typed wrapper, and fromModel splits the wrappers apart again. Lists
 * are null when empty on this side and empty lists on the model side, so after a round trip either
 * form becomes an empty model list. Dates travel as strings: they are parsed on the way in and
 * rebuilt with toString on the way out.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Annotation
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.ContactDetail
import dev.ohs.fhir.model.r4.Date
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Evidence
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDate
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Markdown
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.RelatedArtifact
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.UsageContext
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * The underscore-prefixed properties follow the FHIR JSON convention of sending a primitive's
 * extra data under the same name with a leading underscore. exposureBackground has no default, so
 * with kotlinx.serialization an input that lacks it fails to decode instead of producing a
 * surrogate.
 */
@Serializable
public data class EvidenceSurrogate
/**
 * Every other parameter defaults to null, so a key missing from the input leaves that field null
 * and toModel decides how to rebuild it.
 */
public constructor(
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
  public var shortTitle: String? = null,
  public var _shortTitle: Element? = null,
  public var subtitle: String? = null,
  public var _subtitle: Element? = null,
  public var status: String? = null,
  public var _status: Element? = null,
  public var date: String? = null,
  public var _date: Element? = null,
  public var publisher: String? = null,
  public var _publisher: Element? = null,
  public var contact: List<ContactDetail>? = null,
  public var description: String? = null,
  public var _description: Element? = null,
  public var note: List<Annotation>? = null,
  public var useContext: List<UsageContext>? = null,
  public var jurisdiction: List<CodeableConcept>? = null,
  public var copyright: String? = null,
  public var _copyright: Element? = null,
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
  public var exposureBackground: Reference,
  public var exposureVariant: List<Reference>? = null,
  public var outcome: List<Reference>? = null,
) {
  // Builds the model type. Null lists become empty lists, and each primitive wrapper is rebuilt
  // from its value/element pair. Throws if status and _status are both null, because of the
  // non-null assertion on status below.
  public fun toModel(): Evidence = Evidence(
    id = this.id,
    meta = this.meta,
    implicitRules =
      Uri.of(
        value = this.implicitRules,
        element = this._implicitRules,
      ),
    language =
      Code.of(
        value = this.language,
        element = this._language,
      ),
    text = this.text,
    contained = this.contained ?: emptyList(),
    extension = this.extension ?: emptyList(),
    modifierExtension = this.modifierExtension ?: emptyList(),
    url =
      Uri.of(
        value = this.url,
        element = this._url,
      ),
    identifier = this.identifier ?: emptyList(),
    version =
      dev.ohs.fhir.model.r4.String.of(
        value = this.version,
        element = this._version,
      ),
    name =
      dev.ohs.fhir.model.r4.String.of(
        value = this.name,
        element = this._name,
      ),
    title =
      dev.ohs.fhir.model.r4.String.of(
        value = this.title,
        element = this._title,
      ),
    shortTitle =
      dev.ohs.fhir.model.r4.String.of(
        value = this.shortTitle,
        element = this._shortTitle,
      ),
    subtitle =
      dev.ohs.fhir.model.r4.String.of(
        value = this.subtitle,
        element = this._subtitle,
      ),
    status =
      Enumeration.of(
        value = if (this.status == null && this._status != null) null else PublicationStatus.fromCode(this.status!!),
        element = this._status,
      ),
    date =
      DateTime.of(
        value = FhirDateTime.fromString(this.date),
        element = this._date,
      ),
    publisher =
      dev.ohs.fhir.model.r4.String.of(
        value = this.publisher,
        element = this._publisher,
      ),
    contact = this.contact ?: emptyList(),
    description =
      Markdown.of(
        value = this.description,
        element = this._description,
      ),
    note = this.note ?: emptyList(),
    useContext = this.useContext ?: emptyList(),
    jurisdiction = this.jurisdiction ?: emptyList(),
    copyright =
      Markdown.of(
        value = this.copyright,
        element = this._copyright,
      ),
    approvalDate =
      Date.of(
        value = FhirDate.fromString(this.approvalDate),
        element = this._approvalDate,
      ),
    lastReviewDate =
      Date.of(
        value = FhirDate.fromString(this.lastReviewDate),
        element = this._lastReviewDate,
      ),
    effectivePeriod = this.effectivePeriod,
    topic = this.topic ?: emptyList(),
    author = this.author ?: emptyList(),
    editor = this.editor ?: emptyList(),
    reviewer = this.reviewer ?: emptyList(),
    endorser = this.endorser ?: emptyList(),
    relatedArtifact = this.relatedArtifact ?: emptyList(),
    exposureBackground = this.exposureBackground,
    exposureVariant = this.exposureVariant ?: emptyList(),
    outcome = this.outcome ?: emptyList(),
  )

  // Holds the conversion from the model type, the inverse of toModel.
  public companion object {
    // Copies complex fields and references straight across and unpacks each primitive wrapper with
    // two let calls, one for the value and one for the element. When the wrapper is null both
    // halves stay null; for example, a model with no title yields title = null and _title = null.
    public fun fromModel(model: Evidence): EvidenceSurrogate = EvidenceSurrogate(
      id = model.id,
      meta = model.meta,
      implicitRules =
        model.implicitRules?.let {
          // The raw value of the Uri; its element half goes to _implicitRules just below, and
          // Uri.of in toModel joins the two again.
          it.value
        },
      _implicitRules =
        model.implicitRules?.let {
          it.toElement()
        },
      language =
        model.language?.let {
          it.value
        },
      _language =
        model.language?.let {
          it.toElement()
        },
      text = model.text,
      contained = model.contained.ifEmpty { null },
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      url =
        model.url?.let {
          it.value
        },
      _url =
        model.url?.let {
          it.toElement()
        },
      identifier = model.identifier.ifEmpty { null },
      version =
        model.version?.let {
          // version, name, title, shortTitle, subtitle and publisher all use the package's own
          // String wrapper, which toModel writes fully qualified so it does not clash with
          // kotlin.String.
          it.value
        },
      _version =
        model.version?.let {
          it.toElement()
        },
      name =
        model.name?.let {
          it.value
        },
      _name =
        model.name?.let {
          it.toElement()
        },
      title =
        model.title?.let {
          it.value
        },
      _title =
        model.title?.let {
          it.toElement()
        },
      shortTitle =
        model.shortTitle?.let {
          it.value
        },
      _shortTitle =
        model.shortTitle?.let {
          it.toElement()
        },
      subtitle =
        model.subtitle?.let {
          it.value
        },
      _subtitle =
        model.subtitle?.let {
          it.toElement()
        },
      status =
        model.status.value?.let {
          // status is read without a null check on the wrapper, so the model always carries one
          // and _status is always set. If the wrapper has no value, status becomes null while
          // _status does not, which is the case toModel maps back to a null value instead of
          // calling fromCode. A value whose code is "active" is written as the string "active".
          it.code
        },
      _status = model.status.toElement(),
      date =
        model.date?.let {
          // The FhirDateTime is written back as text with toString, and toModel parses that text
          // with FhirDateTime.fromString, so the two must agree on the format for a round trip to
          // keep the date.
          it.value?.toString()
        },
      _date =
        model.date?.let {
          it.toElement()
        },
      publisher =
        model.publisher?.let {
          it.value
        },
      _publisher =
        model.publisher?.let {
          it.toElement()
        },
      contact = model.contact.ifEmpty { null },
      description =
        model.description?.let {
          // Markdown content is kept as an ordinary string here; toModel wraps it with Markdown.of
          // again.
          it.value
        },
      _description =
        model.description?.let {
          it.toElement()
        },
      note = model.note.ifEmpty { null },
      useContext = model.useContext.ifEmpty { null },
      jurisdiction = model.jurisdiction.ifEmpty { null },
      copyright =
        model.copyright?.let {
          it.value
        },
      _copyright =
        model.copyright?.let {
          it.toElement()
        },
      approvalDate =
        model.approvalDate?.let {
          // The same text round trip as date, but through FhirDate on both sides; lastReviewDate
          // below follows the same path.
          it.value?.toString()
        },
      _approvalDate =
        model.approvalDate?.let {
          it.toElement()
        },
      lastReviewDate =
        model.lastReviewDate?.let {
          it.value?.toString()
        },
      _lastReviewDate =
        model.lastReviewDate?.let {
          // If the model Date has no value, lastReviewDate is null while this field still holds
          // its element, and toModel passes FhirDate.fromString(null) together with that element
          // to Date.of.
          it.toElement()
        },
      effectivePeriod = model.effectivePeriod,
      topic = model.topic.ifEmpty { null },
      author = model.author.ifEmpty { null },
      editor = model.editor.ifEmpty { null },
      reviewer = model.reviewer.ifEmpty { null },
      endorser = model.endorser.ifEmpty { null },
      relatedArtifact = model.relatedArtifact.ifEmpty { null },
      exposureBackground = model.exposureBackground,
      exposureVariant = model.exposureVariant.ifEmpty { null },
      outcome = model.outcome.ifEmpty { null },
    )
  }
}
