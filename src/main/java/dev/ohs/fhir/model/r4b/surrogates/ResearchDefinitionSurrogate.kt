/*
 * Maps a ResearchDefinition to and from a flat serializable form for the JSON layout where each
 * primitive is split into a raw value field and an underscore-prefixed Element field holding that
 * primitive's id and extensions. fromModel flattens the model: it splits each primitive wrapper
 * into its value and its toElement() result, and turns empty lists into null. toModel reverses the
 * mapping: it joins each value/element pair back into a wrapper through the matching of() factory,
 * and turns absent lists into empty ones. The two methods share no state.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Canonical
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
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.RelatedArtifact
import dev.ohs.fhir.model.r4b.ResearchDefinition
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.UsageContext
import dev.ohs.fhir.model.r4b.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null except population, which has no default and so must be present when
 * this class is built or decoded. Paired fields such as url/_url describe one primitive, and
 * either half may be absent on its own. The list pairs comment/_comment and library/_library are
 * matched by position, so index i of the value list belongs with index i of the element list.
 */
@Serializable
public data class ResearchDefinitionSurrogate(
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
  public var experimental: Boolean? = null,
  public var _experimental: Element? = null,
  public var subject: ResearchDefinition.Subject? = null,
  public var date: String? = null,
  public var _date: Element? = null,
  public var publisher: String? = null,
  public var _publisher: Element? = null,
  public var contact: List<ContactDetail>? = null,
  public var description: String? = null,
  public var _description: Element? = null,
  public var comment: List<String?>? = null,
  public var _comment: List<Element?>? = null,
  public var useContext: List<UsageContext>? = null,
  public var jurisdiction: List<CodeableConcept>? = null,
  public var purpose: String? = null,
  public var _purpose: Element? = null,
  public var usage: String? = null,
  public var _usage: Element? = null,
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
  public var library: List<String?>? = null,
  public var _library: List<Element?>? = null,
  public var population: Reference,
  public var exposure: Reference? = null,
  public var exposureAlternative: Reference? = null,
  public var outcome: Reference? = null,
) {
  // Builds the model in one constructor call, with no validation beyond what the factories and the
  // non-null assertions perform. A null list becomes emptyList(), so the model never holds null
  // collections. status must be non-null, because the !! makes this call throw when it is missing.
  // Date text is parsed by FhirDateTime.fromString and FhirDate.fromString before it is wrapped.
  public fun toModel(): ResearchDefinition = ResearchDefinition(
    id = this.id,
    meta = this.meta,
    implicitRules = Uri.of(value = this.implicitRules, element = this._implicitRules),
    language = Code.of(value = this.language, element = this._language),
    text = this.text,
    contained = (this.contained ?: emptyList()),
    extension = (this.extension ?: emptyList()),
    modifierExtension = (this.modifierExtension ?: emptyList()),
    url = Uri.of(value = this.url, element = this._url),
    identifier = (this.identifier ?: emptyList()),
    version = dev.ohs.fhir.model.r4b.String.of(value = this.version, element = this._version),
    name = dev.ohs.fhir.model.r4b.String.of(value = this.name, element = this._name),
    title = dev.ohs.fhir.model.r4b.String.of(value = this.title, element = this._title),
    shortTitle = dev.ohs.fhir.model.r4b.String.of(value = this.shortTitle, element = this._shortTitle),
    subtitle = dev.ohs.fhir.model.r4b.String.of(value = this.subtitle, element = this._subtitle),
    status = Enumeration.of(value = PublicationStatus.fromCode(this.status!!), element = this._status),
    experimental = dev.ohs.fhir.model.r4b.Boolean.of(value = this.experimental, element = this._experimental),
    subject = this.subject,
    date = DateTime.of(value = FhirDateTime.fromString(this.date), element = this._date),
    publisher = dev.ohs.fhir.model.r4b.String.of(value = this.publisher, element = this._publisher),
    contact = (this.contact ?: emptyList()),
    description = Markdown.of(value = this.description, element = this._description),
    comment = (
        if ( // neither values nor elements present
        ( comment == null && _comment == null ) ) {
          // When neither the value list nor the element list is present, the result is an empty
          // list rather than a list of placeholders.
          emptyList()
        } else {
          // When only one side is present, the other side is replaced by a list of nulls of the
          // same size, so zip still pairs every entry. For example, comment = ["a", "b"] with
          // _comment = null pairs with [null, null] and yields two wrappers. If both sides are
          // present but differ in length, zip stops at the shorter one and drops the extra
          // entries. The !! requires that String.of returns a wrapper for every pair it receives.
          checkNotNull(this.comment ?: arrayOfNulls<String>(this._comment!!.size).toList()).zip(other =
              this._comment ?: arrayOfNulls<Element>(this.comment!!.size).toList())
          { value, element ->
            dev.ohs.fhir.model.r4b.String.of(value, element)!!
          }
        }
        ),
    useContext = (this.useContext ?: emptyList()),
    jurisdiction = (this.jurisdiction ?: emptyList()),
    purpose = Markdown.of(value = this.purpose, element = this._purpose),
    usage = dev.ohs.fhir.model.r4b.String.of(value = this.usage, element = this._usage),
    copyright = Markdown.of(value = this.copyright, element = this._copyright),
    approvalDate = Date.of(value = FhirDate.fromString(this.approvalDate), element = this._approvalDate),
    lastReviewDate = Date.of(value = FhirDate.fromString(this.lastReviewDate), element = this._lastReviewDate),
    effectivePeriod = this.effectivePeriod,
    topic = (this.topic ?: emptyList()),
    author = (this.author ?: emptyList()),
    editor = (this.editor ?: emptyList()),
    reviewer = (this.reviewer ?: emptyList()),
    endorser = (this.endorser ?: emptyList()),
    relatedArtifact = (this.relatedArtifact ?: emptyList()),
    library = (
        if ( // neither values nor elements present
        ( library == null && _library == null ) ) {
          // This has the same rule as comment: if both library lists are absent, the result is an
          // empty list.
          emptyList()
        } else {
          // This pairs canonical values with their elements by index in the same way as comment,
          // padding a missing side with nulls. Each pair becomes a Canonical, and the !! requires
          // a non-null result.
          checkNotNull(this.library ?: arrayOfNulls<String>(this._library!!.size).toList()).zip(other =
              this._library ?: arrayOfNulls<Element>(this.library!!.size).toList())
          { value, element ->
            Canonical.of(value, element)!!
          }
        }
        ),
    population = this.population,
    exposure = this.exposure,
    exposureAlternative = this.exposureAlternative,
    outcome = this.outcome,
  )

  // Holds the reverse mapping, so a caller can build a surrogate without an instance.
  public companion object {
    // Each primitive is read twice, once for its value and once for toElement(), and the safe
    // calls leave both halves null when the model field is absent. status is read without a safe
    // call on the wrapper, because the model always has one. For comment and library, the value
    // list is kept only if at least one value is non-null, and the element list is kept only if at
    // least one element is non-null. Within a kept element list, each null becomes an empty
    // Element() so the positions stay aligned with the value list. For example, two comments where
    // only the second has extensions produce _comment = [Element(), e2].
    public fun fromModel(model: ResearchDefinition): ResearchDefinitionSurrogate =
        ResearchDefinitionSurrogate(
      id = model.id,
      meta = model.meta,
      implicitRules = model.implicitRules?.value,
      _implicitRules = model.implicitRules?.toElement(),
      language = model.language?.value,
      _language = model.language?.toElement(),
      text = model.text,
      contained = (model.contained.ifEmpty { null }),
      extension = (model.extension.ifEmpty { null }),
      modifierExtension = (model.modifierExtension.ifEmpty { null }),
      url = model.url?.value,
      _url = model.url?.toElement(),
      identifier = (model.identifier.ifEmpty { null }),
      version = model.version?.value,
      _version = model.version?.toElement(),
      name = model.name?.value,
      _name = model.name?.toElement(),
      title = model.title?.value,
      _title = model.title?.toElement(),
      shortTitle = model.shortTitle?.value,
      _shortTitle = model.shortTitle?.toElement(),
      subtitle = model.subtitle?.value,
      _subtitle = model.subtitle?.toElement(),
      status = model.status.value?.code,
      _status = model.status?.toElement(),
      experimental = model.experimental?.value,
      _experimental = model.experimental?.toElement(),
      subject = model.subject,
      date = model.date?.value?.toString(),
      _date = model.date?.toElement(),
      publisher = model.publisher?.value,
      _publisher = model.publisher?.toElement(),
      contact = (model.contact.ifEmpty { null }),
      description = model.description?.value,
      _description = model.description?.toElement(),
      comment = (
        model.comment.map { it.value }.takeIf { element ->
          element.any { it != null }
        } ?: run { null }
        ),
      _comment = (
        ( model.comment.map { it.toElement() }.takeIf { element ->
          element.any { it != null }
        } ?: run { null } )?.map { it ?: Element() }
        ),
      useContext = (model.useContext.ifEmpty { null }),
      jurisdiction = (model.jurisdiction.ifEmpty { null }),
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
      topic = (model.topic.ifEmpty { null }),
      author = (model.author.ifEmpty { null }),
      editor = (model.editor.ifEmpty { null }),
      reviewer = (model.reviewer.ifEmpty { null }),
      endorser = (model.endorser.ifEmpty { null }),
      relatedArtifact = (model.relatedArtifact.ifEmpty { null }),
      library = (
        model.library.map { it.value }.takeIf { element ->
          element.any { it != null }
        } ?: run { null }
        ),
      _library = (
        ( model.library.map { it.toElement() }.takeIf { element ->
          element.any { it != null }
        } ?: run { null } )?.map { it ?: Element() }
        ),
      population = model.population,
      exposure = model.exposure,
      exposureAlternative = model.exposureAlternative,
      outcome = model.outcome,
    )
  }
}
