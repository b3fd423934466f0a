/*
 * Converts a PlanDefinition between its typed model and a flat, serializable shape that mirrors
 * the JSON layout. In that layout each primitive value sits in a plain field, and its id and
 * extensions sit in a sibling field named with a leading underscore. To read, data is decoded into
 * PlanDefinitionSurrogate and then turned into the model by toModel. To write, fromModel flattens
 * the model into a surrogate, which is then encoded. The two directions must stay symmetric field
 * by field, or values will be lost in a round trip.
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
import dev.ohs.fhir.model.r4b.PlanDefinition
import dev.ohs.fhir.model.r4b.RelatedArtifact
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.UsageContext
import dev.ohs.fhir.model.r4b.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Each primitive property X holds the raw value, and _X holds the Element that carries its id and
 * extensions. Either one may be present without the other. Lists are nullable here but non-null in
 * the model. An empty model list becomes null, so after a round trip an absent list and an empty
 * list cannot be told apart. The library and _library lists are parallel and are matched by index.
 */
@Serializable
data class PlanDefinitionSurrogate(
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
  var name: String? = null,
  var _name: Element? = null,
  var title: String? = null,
  var _title: Element? = null,
  var subtitle: String? = null,
  var _subtitle: Element? = null,
  var type: CodeableConcept? = null,
  var status: String? = null,
  var _status: Element? = null,
  var experimental: Boolean? = null,
  var _experimental: Element? = null,
  var subject: PlanDefinition.Subject? = null,
  var date: String? = null,
  var _date: Element? = null,
  var publisher: String? = null,
  var _publisher: Element? = null,
  var contact: List<ContactDetail>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var useContext: List<UsageContext>? = null,
  var jurisdiction: List<CodeableConcept>? = null,
  var purpose: String? = null,
  var _purpose: Element? = null,
  var usage: String? = null,
  var _usage: Element? = null,
  var copyright: String? = null,
  var _copyright: Element? = null,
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
  var library: List<String?>? = null,
  var _library: List<Element?>? = null,
  var goal: List<PlanDefinition.Goal>? = null,
  var action: List<PlanDefinition.Action>? = null
) {

  // Pairs each raw value with its Element through the type's of factory. It turns null lists into
  // empty ones. Dates are parsed with FhirDateTime and FhirDate. Status is required: if status is
  // null, the !! throws NullPointerException, even when _status is present. For library, with
  // ["a","b"] and no _library, the elements are padded to [null, null], giving pairs (a, null) and
  // (b, null). If both lists are given, zip stops at the shorter one. The !! requires Canonical.of
  // to return a non-null value for every pair.
  fun toModel(): PlanDefinition = PlanDefinition(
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
    version = dev.ohs.fhir.model.r4b.String.of(version, _version),
    name = dev.ohs.fhir.model.r4b.String.of(name, _name),
    title = dev.ohs.fhir.model.r4b.String.of(title, _title),
    subtitle = dev.ohs.fhir.model.r4b.String.of(subtitle, _subtitle),
    type = type,
    status = Enumeration.of(PublicationStatus.fromCode(status!!), _status),
    experimental = dev.ohs.fhir.model.r4b.Boolean.of(experimental, _experimental),
    subject = subject,
    date = DateTime.of(FhirDateTime.fromString(date), _date),
    publisher = dev.ohs.fhir.model.r4b.String.of(publisher, _publisher),
    contact = contact.orEmpty(),
    description = Markdown.of(description, _description),
    useContext = useContext.orEmpty(),
    jurisdiction = jurisdiction.orEmpty(),
    purpose = Markdown.of(purpose, _purpose),
    usage = dev.ohs.fhir.model.r4b.String.of(usage, _usage),
    copyright = Markdown.of(copyright, _copyright),
    approvalDate = Date.of(FhirDate.fromString(approvalDate), _approvalDate),
    lastReviewDate = Date.of(FhirDate.fromString(lastReviewDate), _lastReviewDate),
    effectivePeriod = effectivePeriod,
    topic = topic.orEmpty(),
    author = author.orEmpty(),
    editor = editor.orEmpty(),
    reviewer = reviewer.orEmpty(),
    endorser = endorser.orEmpty(),
    relatedArtifact = relatedArtifact.orEmpty(),
    library =
      if (library == null && _library == null) emptyList()
      else {
        // A missing list is padded with nulls so values and elements pair up by index
        (library ?: List(_library!!.size) { null })
          .zip(_library ?: List(library!!.size) { null })
          .map { Canonical.of(it.first, it.second)!! }
      },
    goal = goal.orEmpty(),
    action = action.orEmpty(),
  )

  companion object {
    // Splits each typed primitive into its value and its toElement() result, and writes dates back
    // through toString. Status is read without a null check, so the model always supplies one,
    // while _status may still be null. For library, values and elements are each kept only if at
    // least one entry is non-null. Take values ["x", null] and elements [null, E]: both lists are
    // kept, and the null element becomes Element(), giving _library [Element(), E]. This keeps the
    // index alignment that toModel relies on.
    fun fromModel(model: PlanDefinition): PlanDefinitionSurrogate = PlanDefinitionSurrogate(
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
      subtitle = model.subtitle?.value,
      _subtitle = model.subtitle?.toElement(),
      type = model.type,
      status = model.status.value?.code,
      _status = model.status.toElement(),
      experimental = model.experimental?.value,
      _experimental = model.experimental?.toElement(),
      subject = model.subject,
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
      usage = model.usage?.value,
      _usage = model.usage?.toElement(),
      copyright = model.copyright?.value,
      _copyright = model.copyright?.toElement(),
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
      library = model.library.map{it.value}.takeIf { it.any { it != null } },
      _library = model.library.map{it.toElement()}.takeIf { it.any { it != null } }?.map {it?: Element() },
      goal = model.goal.ifEmpty { null },
      action = model.action.ifEmpty { null }
    )
  }
}
