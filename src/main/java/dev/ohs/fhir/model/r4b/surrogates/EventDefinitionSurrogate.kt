/*
 * Converts between the EventDefinition model and a flat serializable shape that mirrors FHIR JSON.
 * In that shape each primitive is split into a plain value field and an underscore-prefixed
 * Element field. Encoding builds a surrogate with fromModel and writes it. Decoding reads a
 * surrogate and calls toModel to build the model. Complex fields pass through unchanged, and each
 * is encoded by the serializer named in its annotation. Across the two conversions primitives are
 * unwrapped or rewrapped, dates go to and from strings, and lists swap between null and empty.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.ContactDetail
import dev.ohs.fhir.model.r4b.Date
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.EventDefinition
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDate
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.RelatedArtifact
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.TriggerDefinition
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.UsageContext
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ContactDetailSerializer
import dev.ohs.fhir.model.r4b.serializers.EventDefinitionSubjectSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4b.serializers.RelatedArtifactSerializer
import dev.ohs.fhir.model.r4b.serializers.TriggerDefinitionSerializer
import dev.ohs.fhir.model.r4b.serializers.UsageContextSerializer
import dev.ohs.fhir.model.r4b.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a null default, so decoding accepts any subset of fields.
 * Required FHIR fields are not checked here, except status in toModel. Each primitive appears as a
 * pair, such as version and _version: the first holds the JSON value and the second the Element
 * half of the same primitive. The class is internal, so only code in this module can construct it.
 */
@Serializable
internal data class EventDefinitionSurrogate(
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
  @Serializable(with = EventDefinitionSubjectSerializer::class)
  var subject: EventDefinition.Subject? = null,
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
  var usage: String? = null,
  var _usage: Element? = null,
  var copyright: String? = null,
  var _copyright: Element? = null,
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
  var trigger: List<@Serializable(with = TriggerDefinitionSerializer::class) TriggerDefinition>? =
    null,
) {
  // Precondition: status must be non-null, because it is unwrapped with !! and a missing status
  // throws NullPointerException before any model is built. Each primitive pair is rejoined by its
  // type's of function; for example, version "1.0" with its _version element goes through
  // String.of("1.0", _version). Date and dateTime strings are first parsed with
  // FhirDate.fromString or FhirDateTime.fromString, and the result is then wrapped with its
  // Element half.
  fun toModel(): EventDefinition {
    // Null lists become emptyList(), so the model never receives a null list. A JSON document with
    // no identifier array and one with an empty array both give identifier = emptyList(). meta,
    // text, subject and effectivePeriod are passed as the same object references, with no
    // conversion.
    return EventDefinition(
      id = id,
      meta = meta,
      implicitRules = Uri.Companion.of(implicitRules, _implicitRules),
      language = Code.Companion.of(language, _language),
      text = text,
      contained = contained ?: emptyList(),
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      url = Uri.Companion.of(url, _url),
      identifier = identifier ?: emptyList(),
      version = dev.ohs.fhir.model.r4b.String.of(version, _version),
      name = dev.ohs.fhir.model.r4b.String.of(name, _name),
      title = dev.ohs.fhir.model.r4b.String.of(title, _title),
      subtitle = dev.ohs.fhir.model.r4b.String.of(subtitle, _subtitle),
      status =
        Enumeration.Companion.of(
          PublicationStatus.fromCode(status!!),
          _status,
        ),
      experimental = dev.ohs.fhir.model.r4b.Boolean.of(experimental, _experimental),
      subject = subject,
      date = DateTime.Companion.of(FhirDateTime.fromString(date), _date),
      publisher = dev.ohs.fhir.model.r4b.String.of(publisher, _publisher),
      contact = contact ?: emptyList(),
      description = Markdown.Companion.of(description, _description),
      useContext = useContext ?: emptyList(),
      jurisdiction = jurisdiction ?: emptyList(),
      purpose = Markdown.Companion.of(purpose, _purpose),
      usage = dev.ohs.fhir.model.r4b.String.of(usage, _usage),
      copyright = Markdown.Companion.of(copyright, _copyright),
      approvalDate = Date.Companion.of(FhirDate.fromString(approvalDate), _approvalDate),
      lastReviewDate = Date.Companion.of(FhirDate.fromString(lastReviewDate), _lastReviewDate),
      effectivePeriod = effectivePeriod,
      topic = topic ?: emptyList(),
      author = author ?: emptyList(),
      editor = editor ?: emptyList(),
      reviewer = reviewer ?: emptyList(),
      endorser = endorser ?: emptyList(),
      relatedArtifact = relatedArtifact ?: emptyList(),
      trigger = trigger ?: emptyList(),
    )
  }

  // Holds the reverse conversion, so callers can build a surrogate from a model without first
  // having a surrogate instance.
  companion object {
    /**
     * Splits each model primitive into its value and its toElement() result, using safe calls so
     * an absent optional primitive leaves both halves null. Dates and dateTimes are written with
     * toString(), which produces the text toModel later parses. status is read without a safe call
     * because the model's status is non-null, and its code string comes from the enumeration's
     * value. Each empty list becomes null through takeIf, the mirror of ?: emptyList() in toModel,
     * so an empty model list and a missing one are stored the same way.
     */
    fun fromModel(model: EventDefinition): EventDefinitionSurrogate {
      return EventDefinitionSurrogate(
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
        trigger = model.trigger.takeIf { it.isNotEmpty() },
      )
    }
  }
}
