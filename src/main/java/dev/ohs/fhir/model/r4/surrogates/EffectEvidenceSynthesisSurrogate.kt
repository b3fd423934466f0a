/*
 * Converts between the EffectEvidenceSynthesis model and a flat, kotlinx-serializable shape that
 * matches FHIR JSON. In that shape each primitive is split into a plain value and an
 * underscore-prefixed Element sibling. Every nested type is routed through its own serializer via
 * annotations. Decoding fills the surrogate first, and toModel then rebuilds the typed model.
 * Encoding goes the other way: fromModel flattens the model into a surrogate that is then
 * serialized. The two directions are mirror images, so a field added to one must be added to the
 * other, and to the constructor, or it silently drops out of the round trip.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Annotation
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.ContactDetail
import dev.ohs.fhir.model.r4.Date
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.EffectEvidenceSynthesis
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
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.UsageContext
import dev.ohs.fhir.model.r4.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ContactDetailSerializer
import dev.ohs.fhir.model.r4.serializers.EffectEvidenceSynthesisCertaintySerializer
import dev.ohs.fhir.model.r4.serializers.EffectEvidenceSynthesisEffectEstimateSerializer
import dev.ohs.fhir.model.r4.serializers.EffectEvidenceSynthesisResultsByExposureSerializer
import dev.ohs.fhir.model.r4.serializers.EffectEvidenceSynthesisSampleSizeSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4.serializers.RelatedArtifactSerializer
import dev.ohs.fhir.model.r4.serializers.UsageContextSerializer
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

@Serializable
public data class EffectEvidenceSynthesisSurrogate(
  public var id: String? = null,
  @Serializable(with = MetaSerializer::class)
  public var meta: Meta? = null,
  public var implicitRules: String? = null,
  public var _implicitRules: Element? = null,
  public var language: String? = null,
  public var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class)
  public var text: Narrative? = null,
  public var contained: List<Resource>? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var url: String? = null,
  public var _url: Element? = null,
  public var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  public var version: String? = null,
  public var _version: Element? = null,
  public var name: String? = null,
  public var _name: Element? = null,
  public var title: String? = null,
  public var _title: Element? = null,
  public var status: String? = null,
  public var _status: Element? = null,
  public var date: String? = null,
  public var _date: Element? = null,
  public var publisher: String? = null,
  public var _publisher: Element? = null,
  public var contact: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  public var description: String? = null,
  public var _description: Element? = null,
  public var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
  public var useContext: List<@Serializable(with = UsageContextSerializer::class) UsageContext>? = null,
  public var jurisdiction: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  public var copyright: String? = null,
  public var _copyright: Element? = null,
  public var approvalDate: String? = null,
  public var _approvalDate: Element? = null,
  public var lastReviewDate: String? = null,
  public var _lastReviewDate: Element? = null,
  @Serializable(with = PeriodSerializer::class)
  public var effectivePeriod: Period? = null,
  public var topic: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  public var author: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  public var editor: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  public var reviewer: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  public var endorser: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  public var relatedArtifact: List<@Serializable(with = RelatedArtifactSerializer::class) RelatedArtifact>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var synthesisType: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var studyType: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  public var population: Reference,
  @Serializable(with = ReferenceSerializer::class)
  public var exposure: Reference,
  @Serializable(with = ReferenceSerializer::class)
  public var exposureAlternative: Reference,
  @Serializable(with = ReferenceSerializer::class)
  public var outcome: Reference,
  @Serializable(with = EffectEvidenceSynthesisSampleSizeSerializer::class)
  public var sampleSize: EffectEvidenceSynthesis.SampleSize? = null,
  public var resultsByExposure: List<@Serializable(with = EffectEvidenceSynthesisResultsByExposureSerializer::class) EffectEvidenceSynthesis.ResultsByExposure>? = null,
  public var effectEstimate: List<@Serializable(with = EffectEvidenceSynthesisEffectEstimateSerializer::class) EffectEvidenceSynthesis.EffectEstimate>? = null,
  public var certainty: List<@Serializable(with = EffectEvidenceSynthesisCertaintySerializer::class) EffectEvidenceSynthesis.Certainty>? = null
) {
  // Builds the typed model by pairing each raw value with its `_` Element through the matching
  // primitive type's `of`, for example Uri.of(url, _url) or Markdown.of(description,
  // _description). Lists that were absent become empty lists, because `?.let{ it } ?: emptyList()`
  // is an identity step followed by a null fallback. A missing "note" therefore yields note =
  // emptyList(), never null. Status is the exception among the primitives: `status!!` throws
  // NullPointerException when the input has no status value, even if _status is present. The
  // string is mapped through PublicationStatus.fromCode. Dates pass through
  // FhirDateTime.fromString or FhirDate.fromString before wrapping, so their parsing rules apply
  // here.
  public fun toModel(): EffectEvidenceSynthesis = EffectEvidenceSynthesis(
    id = id,
    meta = meta,
    implicitRules = Uri.of(implicitRules, _implicitRules),
    language = Code.of(language, _language),
    text = text,
    contained = contained?.let{ it } ?: emptyList(),
    extension = extension?.let{ it } ?: emptyList(),
    modifierExtension = modifierExtension?.let{ it } ?: emptyList(),
    url = Uri.of(url, _url),
    identifier = identifier?.let{ it } ?: emptyList(),
    version = dev.ohs.fhir.model.r4.String.of(version, _version),
    name = dev.ohs.fhir.model.r4.String.of(name, _name),
    title = dev.ohs.fhir.model.r4.String.of(title, _title),
    status = Enumeration.of(PublicationStatus.fromCode(status!!), _status),
    date = DateTime.of(FhirDateTime.fromString(date), _date),
    publisher = dev.ohs.fhir.model.r4.String.of(publisher, _publisher),
    contact = contact?.let{ it } ?: emptyList(),
    description = Markdown.of(description, _description),
    note = note?.let{ it } ?: emptyList(),
    useContext = useContext?.let{ it } ?: emptyList(),
    jurisdiction = jurisdiction?.let{ it } ?: emptyList(),
    copyright = Markdown.of(copyright, _copyright),
    approvalDate = Date.of(FhirDate.fromString(approvalDate), _approvalDate),
    lastReviewDate = Date.of(FhirDate.fromString(lastReviewDate), _lastReviewDate),
    effectivePeriod = effectivePeriod,
    topic = topic?.let{ it } ?: emptyList(),
    author = author?.let{ it } ?: emptyList(),
    editor = editor?.let{ it } ?: emptyList(),
    reviewer = reviewer?.let{ it } ?: emptyList(),
    endorser = endorser?.let{ it } ?: emptyList(),
    relatedArtifact = relatedArtifact?.let{ it } ?: emptyList(),
    synthesisType = synthesisType,
    studyType = studyType,
    population = population,
    exposure = exposure,
    exposureAlternative = exposureAlternative,
    outcome = outcome,
    sampleSize = sampleSize,
    resultsByExposure = resultsByExposure?.let{ it } ?: emptyList(),
    effectEstimate = effectEstimate?.let{ it } ?: emptyList(),
    certainty = certainty?.let{ it } ?: emptyList()
  )
  // Holds the model-to-surrogate direction, so it can be called without an instance, unlike
  // toModel.
  public companion object {
    // Flattens the model by splitting each primitive wrapper into `value` and `toElement()`. A
    // null wrapper leaves both halves null through the safe calls. Empty lists are turned into
    // null with takeIf, which is the inverse of toModel's fallback. A model with certainty =
    // emptyList() gives certainty = null here, and converting back gives emptyList() again. Status
    // uses no safe call on the wrapper itself because the model's status is non-null, but its enum
    // value may still be null, giving a null code. Dates are written with toString() on the
    // wrapped value, and toModel reads that same text back through fromString.
    public fun fromModel(model: EffectEvidenceSynthesis): EffectEvidenceSynthesisSurrogate =
        EffectEvidenceSynthesisSurrogate(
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
      status = model.status.value?.code,
      _status = model.status.toElement(),
      date = model.date?.value?.toString(),
      _date = model.date?.toElement(),
      publisher = model.publisher?.value,
      _publisher = model.publisher?.toElement(),
      contact = model.contact.takeIf { it.isNotEmpty() },
      description = model.description?.value,
      _description = model.description?.toElement(),
      note = model.note.takeIf { it.isNotEmpty() },
      useContext = model.useContext.takeIf { it.isNotEmpty() },
      jurisdiction = model.jurisdiction.takeIf { it.isNotEmpty() },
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
      synthesisType = model.synthesisType,
      studyType = model.studyType,
      population = model.population,
      exposure = model.exposure,
      exposureAlternative = model.exposureAlternative,
      outcome = model.outcome,
      sampleSize = model.sampleSize,
      resultsByExposure = model.resultsByExposure.takeIf { it.isNotEmpty() },
      effectEstimate = model.effectEstimate.takeIf { it.isNotEmpty() },
      certainty = model.certainty.takeIf { it.isNotEmpty() }
    )
  }
}
