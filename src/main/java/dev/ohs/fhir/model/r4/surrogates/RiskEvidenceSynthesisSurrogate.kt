/*
 * Converts a RiskEvidenceSynthesis resource between its model form and a flat, serializable shape
 * used for JSON. Reading runs JSON into this surrogate through kotlinx.serialization and then
 * calls toModel; writing calls fromModel and then serializes. Each primitive field is carried as a
 * plain value plus a matching underscore-prefixed Element; the two are joined into one typed
 * wrapper on the way in and split apart on the way out. Repeating fields are nullable lists here
 * but non-null lists in the model, so an absent list and an empty one end up the same. Nested
 * structures such as meta, narrative and the sample size, risk estimate and certainty parts are
 * not converted here and rely on the serializers named in the annotations.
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
import dev.ohs.fhir.model.r4.RiskEvidenceSynthesis
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.UsageContext
import dev.ohs.fhir.model.r4.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ContactDetailSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4.serializers.RelatedArtifactSerializer
import dev.ohs.fhir.model.r4.serializers.RiskEvidenceSynthesisCertaintySerializer
import dev.ohs.fhir.model.r4.serializers.RiskEvidenceSynthesisRiskEstimateSerializer
import dev.ohs.fhir.model.r4.serializers.RiskEvidenceSynthesisSampleSizeSerializer
import dev.ohs.fhir.model.r4.serializers.UsageContextSerializer
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Field names and the per-field serializer choices follow the JSON layout, with nested types
 * encoded by their own serializers rather than by this class. Every field has a null default
 * except population and outcome, which have none, so decoding input that lacks either fails inside
 * kotlinx.serialization before toModel can run. All fields are var, so a decoded surrogate can be
 * altered before conversion. Each underscore field holds the Element data of the primitive with
 * the same name, for example _title for title.
 */
@Serializable
data class RiskEvidenceSynthesisSurrogate(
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
  var name: String? = null,
  var _name: Element? = null,
  var title: String? = null,
  var _title: Element? = null,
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
  @Serializable(with = PeriodSerializer::class)
  var effectivePeriod: Period? = null,
  var topic: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var author: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var editor: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var reviewer: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var endorser: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var relatedArtifact: List<@Serializable(with = RelatedArtifactSerializer::class) RelatedArtifact>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var synthesisType: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var studyType: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  var population: Reference,
  @Serializable(with = ReferenceSerializer::class)
  var exposure: Reference? = null,
  @Serializable(with = ReferenceSerializer::class)
  var outcome: Reference,
  @Serializable(with = RiskEvidenceSynthesisSampleSizeSerializer::class)
  var sampleSize: RiskEvidenceSynthesis.SampleSize? = null,
  @Serializable(with = RiskEvidenceSynthesisRiskEstimateSerializer::class)
  var riskEstimate: RiskEvidenceSynthesis.RiskEstimate? = null,
  var certainty: List<@Serializable(with = RiskEvidenceSynthesisCertaintySerializer::class) RiskEvidenceSynthesis.Certainty>? = null,
) {
  // Builds the model by pairing each value with its Element through the wrapper type's of
  // function, and by replacing each null list with an empty one via orEmpty, so the model never
  // sees a null list. Dates are parsed from their strings with FhirDateTime.fromString or
  // FhirDate.fromString before wrapping. Status is the one required primitive: status!! throws
  // NullPointerException when the input had no status, and no model is returned. Complex fields
  // such as meta, text, effectivePeriod and riskEstimate are passed on as the same object
  // references. For example, JSON with title "X" and no _title gives title = String.of("X", null).
  fun toModel(): RiskEvidenceSynthesis = RiskEvidenceSynthesis(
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
    status = Enumeration.of(PublicationStatus.fromCode(status!!), _status),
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
    synthesisType = synthesisType,
    studyType = studyType,
    population = population,
    exposure = exposure,
    outcome = outcome,
    sampleSize = sampleSize,
    riskEstimate = riskEstimate,
    certainty = certainty.orEmpty(),
  )

  // Holds the reverse conversion, so fromModel can be called on the class itself without first
  // having a surrogate instance.
  companion object {
    // Splits each wrapped primitive into its value and toElement(), using safe calls so an absent
    // optional field leaves both halves null. Empty model lists become null through ifEmpty, which
    // undoes toModel's orEmpty: a resource decoded with no note has an empty note list in the
    // model and comes back here with note = null, matching the default. Dates are written with
    // toString of the parsed value. Status is read without a safe call on the wrapper, since the
    // model holds it as non-null, but its value may be null, in which case the status string is
    // null while _status still carries the Element.
    fun fromModel(model: RiskEvidenceSynthesis): RiskEvidenceSynthesisSurrogate =
      RiskEvidenceSynthesisSurrogate(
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
        synthesisType = model.synthesisType,
        studyType = model.studyType,
        population = model.population,
        exposure = model.exposure,
        outcome = model.outcome,
        sampleSize = model.sampleSize,
        riskEstimate = model.riskEstimate,
        certainty = model.certainty.ifEmpty { null },
      )
  }
}
