/*
 * Converts EventDefinition resources between the domain model and a flat serializable form that
 * follows the FHIR JSON layout. Each primitive appears as a plain value field next to an
 * underscore-prefixed Element field, which holds that primitive's id and extensions. toModel
 * merges each such pair into one typed wrapper after deserialization, and the companion's
 * fromModel splits the wrappers back into pairs before serialization. Absent repeating fields are
 * null here but empty lists in the model, and each direction maps one form to the other.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.ContactDetail
import dev.ohs.fhir.model.r4.Date
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.EventDefinition
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDate
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Markdown
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.RelatedArtifact
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.TriggerDefinition
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.UsageContext
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * The mutable nullable properties all default to null, so the serializer can build an instance
 * from JSON that holds only some members. A primitive can have its value, its Element sibling,
 * both or neither. For example, "title" maps to title and "_title" maps to _title. Complex members
 * such as meta, text, subject and effectivePeriod are stored as model types, with no sibling
 * field. Lists stay null when the JSON lacks them.
 */
@Serializable
internal data class EventDefinitionSurrogate(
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
  var status: String? = null,
  var _status: Element? = null,
  var experimental: Boolean? = null,
  var _experimental: Element? = null,
  var subject: EventDefinition.Subject? = null,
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
  var trigger: List<TriggerDefinition>? = null,
) {
  // Builds the model by passing each value and its sibling Element to the matching wrapper's of
  // factory, such as Uri, Code, Markdown or the package's String and Boolean. Each null list
  // becomes emptyList(), because the model's lists are non-null. The date fields are parsed from
  // text first: date through FhirDateTime.fromString, and approvalDate and lastReviewDate through
  // FhirDate.fromString. Status is required. Its code is read with !!, so a surrogate with a null
  // status throws a NullPointerException here before PublicationStatus.fromCode runs. The other
  // members may be null.
  fun toModel(): EventDefinition =
    EventDefinition(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained ?: emptyList(),
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      url = Uri.of(url, _url),
      identifier = identifier ?: emptyList(),
      version = dev.ohs.fhir.model.r4.String.of(version, _version),
      name = dev.ohs.fhir.model.r4.String.of(name, _name),
      title = dev.ohs.fhir.model.r4.String.of(title, _title),
      subtitle = dev.ohs.fhir.model.r4.String.of(subtitle, _subtitle),
      status = Enumeration.of(PublicationStatus.fromCode(status!!), _status),
      experimental = dev.ohs.fhir.model.r4.Boolean.of(experimental, _experimental),
      subject = subject,
      date = DateTime.of(FhirDateTime.fromString(date), _date),
      publisher = dev.ohs.fhir.model.r4.String.of(publisher, _publisher),
      contact = contact ?: emptyList(),
      description = Markdown.of(description, _description),
      useContext = useContext ?: emptyList(),
      jurisdiction = jurisdiction ?: emptyList(),
      purpose = Markdown.of(purpose, _purpose),
      usage = dev.ohs.fhir.model.r4.String.of(usage, _usage),
      copyright = Markdown.of(copyright, _copyright),
      approvalDate = Date.of(FhirDate.fromString(approvalDate), _approvalDate),
      lastReviewDate = Date.of(FhirDate.fromString(lastReviewDate), _lastReviewDate),
      effectivePeriod = effectivePeriod,
      topic = topic ?: emptyList(),
      author = author ?: emptyList(),
      editor = editor ?: emptyList(),
      reviewer = reviewer ?: emptyList(),
      endorser = endorser ?: emptyList(),
      relatedArtifact = relatedArtifact ?: emptyList(),
      trigger = trigger ?: emptyList(),
    )

  // fromModel lives in the companion so callers can build a surrogate from a model without an
  // existing instance, making it the inverse entry point to toModel.
  companion object {
    // Splits each model wrapper into its raw value and its toElement() result, so a model title
    // holding "X" with an extension gives title "X" plus a _title Element. A null wrapper gives
    // null for both fields through the safe calls. Dates are written back with the value's
    // toString(), which toModel parses again with fromString. Status is accessed without a safe
    // call, and its code is read from the enumeration value. Each empty list becomes null through
    // ifEmpty, so an empty list and an absent member both end up as the property's null default.
    fun fromModel(model: EventDefinition): EventDefinitionSurrogate =
      EventDefinitionSurrogate(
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
        trigger = model.trigger.ifEmpty { null },
      )
  }
}
