/*
 * Converts an EvidenceVariable resource to and from a flat, serializable shape that mirrors FHIR
 * JSON, where each primitive is split into a value property and an underscore-prefixed Element
 * property that holds its id and extensions. When decoding, the JSON fills an
 * EvidenceVariableSurrogate and toModel rebuilds the typed model. When encoding, fromModel
 * flattens the model into a surrogate, which is then encoded. Complex children such as Meta,
 * Period or Characteristic are not flattened here; their own serializers handle them through the
 * per-field annotations. Each property that toModel reads is written by fromModel, so the two
 * directions stay paired.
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
import dev.ohs.fhir.model.r4.EvidenceVariable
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
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.UsageContext
import dev.ohs.fhir.model.r4.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ContactDetailSerializer
import dev.ohs.fhir.model.r4.serializers.EvidenceVariableCharacteristicSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4.serializers.RelatedArtifactSerializer
import dev.ohs.fhir.model.r4.serializers.UsageContextSerializer
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a JSON object may leave any of them out. In
 * a pair such as date and _date, either half may arrive without the other, and the of factories in
 * toModel receive both. The model's String type is always written fully qualified, because
 * importing it would shadow kotlin.String, which the raw value properties use.
 */
@Serializable
data class EvidenceVariableSurrogate(
  var id: String? = null,
  var meta: @Serializable(with = MetaSerializer::class) Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  var text: @Serializable(with = NarrativeSerializer::class) Narrative? = null,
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
  var shortTitle: String? = null,
  var _shortTitle: Element? = null,
  var subtitle: String? = null,
  var _subtitle: Element? = null,
  var status: String? = null,
  var _status: Element? = null,
  var date: String? = null,
  var _date: Element? = null,
  var publisher: String? = null,
  var _publisher: Element? = null,
  var contact: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
  var useContext: List<@Serializable(with = UsageContextSerializer::class) UsageContext>? = null,
  var jurisdiction: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var copyright: String? = null,
  var _copyright: Element? = null,
  var approvalDate: String? = null,
  var _approvalDate: Element? = null,
  var lastReviewDate: String? = null,
  var _lastReviewDate: Element? = null,
  var effectivePeriod: @Serializable(with = PeriodSerializer::class) Period? = null,
  var topic: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var author: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var editor: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var reviewer: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var endorser: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var relatedArtifact: List<@Serializable(with = RelatedArtifactSerializer::class) RelatedArtifact>? = null,
  var type: String? = null,
  var _type: Element? = null,
  var characteristic: List<@Serializable(with = EvidenceVariableCharacteristicSerializer::class) EvidenceVariable.Characteristic>? = null,
) {

  // Builds the model by passing each raw value and its underscore Element together to the wrapper
  // type's of factory. Date and dateTime text is parsed through FhirDate or FhirDateTime before
  // wrapping, and code strings become enum constants through fromCode. Each list property goes
  // through orEmpty, so every list argument is non-null. For example, a surrogate with contact =
  // null yields a model whose contact is an empty list.
  fun toModel(): EvidenceVariable {
    // Status is required at this point: the !! throws a NullPointerException when the JSON had no
    // status string, even if _status was present. Type is optional and is converted only when its
    // string exists; otherwise the model's type is null and _type is not read.
    return EvidenceVariable(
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
      version = dev.ohs.fhir.model.r4.String.of(version, _version),
      name = dev.ohs.fhir.model.r4.String.of(name, _name),
      title = dev.ohs.fhir.model.r4.String.of(title, _title),
      shortTitle = dev.ohs.fhir.model.r4.String.of(shortTitle, _shortTitle),
      subtitle = dev.ohs.fhir.model.r4.String.of(subtitle, _subtitle),
      status = Enumeration.of(
        PublicationStatus.fromCode(status!!),
        _status,
      ),
      date = DateTime.of(FhirDateTime.fromString(date), _date),
      publisher = dev.ohs.fhir.model.r4.String.of(publisher, _publisher),
      contact = contact.orEmpty(),
      description = Markdown.of(description, _description),
      note = note.orEmpty(),
      useContext = useContext.orEmpty(),
      jurisdiction = jurisdiction.orEmpty(),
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
      type = type?.let { Enumeration.of(EvidenceVariable.EvidenceVariableType.fromCode(it), _type) },
      characteristic = characteristic.orEmpty(),
    )
  }

  // Holds the model-to-surrogate direction, so a serializer can build a surrogate from a model
  // without first having a surrogate instance.
  companion object {

    /**
     * Reverses toModel. Each wrapped primitive is split into its raw value and its toElement()
     * part, enumerations are written as their code, and dates as the toString of their parsed
     * value. Empty lists become null through ifEmpty, so an empty list and an absent one produce
     * the same surrogate. Together with orEmpty in toModel, a model whose contact is an empty list
     * becomes contact = null here and comes back as an empty list.
     */
    fun fromModel(model: EvidenceVariable): EvidenceVariableSurrogate {
      // model.status is read without a safe call, so the model must carry a status. Its code can
      // still be null when the enumeration holds no value, and toModel needs that code back to
      // rebuild the resource. Optional wrappers such as date use ?. at both the wrapper and the
      // value, so either being null leaves both halves of the pair null.
      return EvidenceVariableSurrogate(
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
        shortTitle = model.shortTitle?.value,
        _shortTitle = model.shortTitle?.toElement(),
        subtitle = model.subtitle?.value,
        _subtitle = model.subtitle?.toElement(),
        status = model.status.value?.code,
        _status = model.status.toElement(),
        date = model.date?.value?.toString(),
        _date = model.date?.toElement(),
        publisher = model.publisher?.value,
        _publisher = model.publisher?.toElement(),
        contact = model.contact.ifEmpty { null },
        description = model.description?.value,
        _description = model.description?.toElement(),
        note = model.note.ifEmpty { null },
        useContext = model.useContext.ifEmpty { null },
        jurisdiction = model.jurisdiction.ifEmpty { null },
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
        type = model.type?.value?.code,
        _type = model.type?.toElement(),
        characteristic = model.characteristic.ifEmpty { null },
      )
    }
  }
}
