/*
 * Converts EventDefinition models to and from a flat serializable shape whose fields line up with
 * the JSON form. Each typed primitive in the model is split into a raw value field and a sibling
 * underscore-prefixed Element field. fromModel does that split, and toModel joins each pair back
 * through the type's of function. A list that is absent is null in the surrogate and empty in the
 * model, so the two conversions map between those two representations. Data leaves the model
 * through fromModel and reaches it again only through toModel.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.ContactDetail
import dev.ohs.fhir.model.r5.Date
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.EventDefinition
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
import dev.ohs.fhir.model.r5.TriggerDefinition
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.UsageContext
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ContactDetailSerializer
import dev.ohs.fhir.model.r5.serializers.EventDefinitionSubjectSerializer
import dev.ohs.fhir.model.r5.serializers.EventDefinitionVersionAlgorithmSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.RelatedArtifactSerializer
import dev.ohs.fhir.model.r5.serializers.TriggerDefinitionSerializer
import dev.ohs.fhir.model.r5.serializers.UsageContextSerializer
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Every field is a nullable var that defaults to null, so a serialized object may omit any of them
 * and still yield an instance. Fields holding model classes carry per-field or per-element
 * serializer annotations, so kotlinx.serialization uses the named serializer instead of a
 * generated one. versionAlgorithm and subject use serializers specific to EventDefinition's choice
 * types. Primitives are held as plain String or Boolean next to an underscore Element, although id
 * has no such sibling. Dates stay strings here and are parsed only in toModel.
 */
@Serializable
data class EventDefinitionSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class)
  var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class)
  var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var url: String? = null,
  var _url: Element? = null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var version: String? = null,
  var _version: Element? = null,
  @Serializable(with = EventDefinitionVersionAlgorithmSerializer::class)
  var versionAlgorithm: EventDefinition.VersionAlgorithm? = null,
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
  var copyrightLabel: String? = null,
  var _copyrightLabel: Element? = null,
  var approvalDate: String? = null,
  var _approvalDate: Element? = null,
  var lastReviewDate: String? = null,
  var _lastReviewDate: Element? = null,
  @Serializable(with = PeriodSerializer::class)
  var effectivePeriod: Period? = null,
  var topic: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var author: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var editor: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var reviewer: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var endorser: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var relatedArtifact: List<@Serializable(with = RelatedArtifactSerializer::class) RelatedArtifact>? = null,
  var trigger: List<@Serializable(with = TriggerDefinitionSerializer::class) TriggerDefinition>? = null,
) {
  // Builds the model field by field. meta, text, subject, versionAlgorithm and effectivePeriod
  // pass through unchanged. Each value and element pair is joined by the matching type's of
  // function, with dates first parsed by FhirDateTime.fromString or FhirDate.fromString. Each
  // absent list becomes empty through orEmpty. status is required: if it is null, the !! throws
  // NullPointerException before PublicationStatus.fromCode runs, so such a surrogate cannot be
  // converted. For example, author null together with version "2" and _version null gives an empty
  // author list and a version from String.of("2", null).
  fun toModel(): EventDefinition =
    EventDefinition(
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
      subtitle = dev.ohs.fhir.model.r5.String.of(subtitle, _subtitle),
      status = Enumeration.of(PublicationStatus.fromCode(status!!), _status),
      experimental = dev.ohs.fhir.model.r5.Boolean.of(experimental, _experimental),
      subject = subject,
      date = DateTime.of(FhirDateTime.fromString(date), _date),
      publisher = dev.ohs.fhir.model.r5.String.of(publisher, _publisher),
      contact = contact.orEmpty(),
      description = Markdown.of(description, _description),
      useContext = useContext.orEmpty(),
      jurisdiction = jurisdiction.orEmpty(),
      purpose = Markdown.of(purpose, _purpose),
      usage = Markdown.of(usage, _usage),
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
      trigger = trigger.orEmpty(),
    )

  // Holds the reverse conversion, so it is called on the class, as
  // EventDefinitionSurrogate.fromModel(model), without first building a surrogate.
  companion object {
    // Splits each optional primitive with safe calls. The raw value goes to the plain field and
    // toElement() goes to the underscore field, so both stay null when the model field is null.
    // Dates are written back as strings through toString on the parsed value. status is read
    // without a safe call on the wrapper, only on its value, so an Enumeration with no value gives
    // a null status string while _status is still set. Each empty list is stored as null, so an
    // empty list and an absent one look the same here; toModel turns both into empty lists again.
    fun fromModel(model: EventDefinition): EventDefinitionSurrogate =
      EventDefinitionSurrogate(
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
        versionAlgorithm = model.versionAlgorithm,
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
        copyrightLabel = model.copyrightLabel?.value,
        _copyrightLabel = model.copyrightLabel?.toElement(),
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
