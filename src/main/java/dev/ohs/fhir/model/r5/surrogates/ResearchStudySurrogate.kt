/*
 * Maps a whole ResearchStudy resource between the model and a flat serializable surrogate that
 * mirrors its JSON object, including the resource-level fields meta, implicitRules, language, text
 * and contained. toModel rebuilds typed primitives from their value and underscore element, parses
 * the date text and the status code, and replaces absent lists with empty ones. fromModel does the
 * reverse and stores null for every empty list. Nested parts of the study, such as labels,
 * associated parties, recruitment and outcome measures, are delegated to their own serializers
 * rather than flattened.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.RelatedArtifact
import dev.ohs.fhir.model.r5.ResearchStudy
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.RelatedArtifactSerializer
import dev.ohs.fhir.model.r5.serializers.ResearchStudyAssociatedPartySerializer
import dev.ohs.fhir.model.r5.serializers.ResearchStudyComparisonGroupSerializer
import dev.ohs.fhir.model.r5.serializers.ResearchStudyLabelSerializer
import dev.ohs.fhir.model.r5.serializers.ResearchStudyObjectiveSerializer
import dev.ohs.fhir.model.r5.serializers.ResearchStudyOutcomeMeasureSerializer
import dev.ohs.fhir.model.r5.serializers.ResearchStudyProgressStatusSerializer
import dev.ohs.fhir.model.r5.serializers.ResearchStudyRecruitmentSerializer
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * All fields default to null so any JSON property may be missing when decoding, though toModel
 * still demands status. Primitive fields come in pairs of a value and an underscore Element, with
 * date kept as text and status as a code string. contained is a list of Resource with no
 * per-element serializer named here, so its entries use whatever serializer kotlinx.serialization
 * resolves for Resource. Every other list names an explicit serializer for its element type.
 */
@Serializable
internal data class ResearchStudySurrogate(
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
  var label: List<@Serializable(with = ResearchStudyLabelSerializer::class) ResearchStudy.Label>? = null,
  var protocol: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var partOf: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var relatedArtifact: List<@Serializable(with = RelatedArtifactSerializer::class) RelatedArtifact>? = null,
  var date: String? = null,
  var _date: Element? = null,
  var status: String? = null,
  var _status: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var primaryPurposeType: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var phase: CodeableConcept? = null,
  var studyDesign: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var focus: List<@Serializable(with = CodeableReferenceSerializer::class) CodeableReference>? = null,
  var condition: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var keyword: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var region: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var descriptionSummary: String? = null,
  var _descriptionSummary: Element? = null,
  var description: String? = null,
  var _description: Element? = null,
  @Serializable(with = PeriodSerializer::class) var period: Period? = null,
  var site: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
  var classifier: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var associatedParty: List<@Serializable(with = ResearchStudyAssociatedPartySerializer::class) ResearchStudy.AssociatedParty>? = null,
  var progressStatus: List<@Serializable(with = ResearchStudyProgressStatusSerializer::class) ResearchStudy.ProgressStatus>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var whyStopped: CodeableConcept? = null,
  @Serializable(with = ResearchStudyRecruitmentSerializer::class) var recruitment: ResearchStudy.Recruitment? = null,
  var comparisonGroup: List<@Serializable(with = ResearchStudyComparisonGroupSerializer::class) ResearchStudy.ComparisonGroup>? = null,
  var objective: List<@Serializable(with = ResearchStudyObjectiveSerializer::class) ResearchStudy.Objective>? = null,
  var outcomeMeasure: List<@Serializable(with = ResearchStudyOutcomeMeasureSerializer::class) ResearchStudy.OutcomeMeasure>? = null,
  var result: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
) {
  // status is required: status!! throws NullPointerException when the code is absent, even if
  // _status is present, before PublicationStatus.fromCode runs. Unlike the optional enumerations
  // in RequestOrchestrationActionSurrogate, status is not wrapped in a let. date goes through
  // FhirDateTime.fromString and then DateTime.of together with _date. implicitRules and url become
  // Uri and language becomes a Code. version, name and title become the model's String, written
  // with its package because plain String here means kotlin.String. descriptionSummary and
  // description become Markdown.
  fun toModel(): ResearchStudy =
    ResearchStudy(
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
      name = dev.ohs.fhir.model.r5.String.of(name, _name),
      title = dev.ohs.fhir.model.r5.String.of(title, _title),
      label = label.orEmpty(),
      protocol = protocol.orEmpty(),
      partOf = partOf.orEmpty(),
      relatedArtifact = relatedArtifact.orEmpty(),
      date = DateTime.of(FhirDateTime.fromString(date), _date),
      status = Enumeration.of(PublicationStatus.fromCode(status!!), _status),
      primaryPurposeType = primaryPurposeType,
      phase = phase,
      studyDesign = studyDesign.orEmpty(),
      focus = focus.orEmpty(),
      condition = condition.orEmpty(),
      keyword = keyword.orEmpty(),
      region = region.orEmpty(),
      descriptionSummary = Markdown.of(descriptionSummary, _descriptionSummary),
      description = Markdown.of(description, _description),
      period = period,
      site = site.orEmpty(),
      note = note.orEmpty(),
      classifier = classifier.orEmpty(),
      associatedParty = associatedParty.orEmpty(),
      progressStatus = progressStatus.orEmpty(),
      whyStopped = whyStopped,
      recruitment = recruitment,
      comparisonGroup = comparisonGroup.orEmpty(),
      objective = objective.orEmpty(),
      outcomeMeasure = outcomeMeasure.orEmpty(),
      result = result.orEmpty(),
    )

  companion object {
    // date is written as the toString of the stored value and paired with toElement(), the same
    // text that toModel parses with fromString. status is read without ?. on the enumeration
    // itself, since the model holds it non-null, but its value may be null. In that case status is
    // null while _status still receives the element, and such a surrogate fails at status!! when
    // passed back to toModel. Empty lists such as identifier or site become null. meta, text,
    // period, whyStopped and recruitment pass through as the same objects.
    fun fromModel(model: ResearchStudy): ResearchStudySurrogate =
      ResearchStudySurrogate(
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
        label = model.label.ifEmpty { null },
        protocol = model.protocol.ifEmpty { null },
        partOf = model.partOf.ifEmpty { null },
        relatedArtifact = model.relatedArtifact.ifEmpty { null },
        date = model.date?.value?.toString(),
        _date = model.date?.toElement(),
        status = model.status.value?.code,
        _status = model.status.toElement(),
        primaryPurposeType = model.primaryPurposeType,
        phase = model.phase,
        studyDesign = model.studyDesign.ifEmpty { null },
        focus = model.focus.ifEmpty { null },
        condition = model.condition.ifEmpty { null },
        keyword = model.keyword.ifEmpty { null },
        region = model.region.ifEmpty { null },
        descriptionSummary = model.descriptionSummary?.value,
        _descriptionSummary = model.descriptionSummary?.toElement(),
        description = model.description?.value,
        _description = model.description?.toElement(),
        period = model.period,
        site = model.site.ifEmpty { null },
        note = model.note.ifEmpty { null },
        classifier = model.classifier.ifEmpty { null },
        associatedParty = model.associatedParty.ifEmpty { null },
        progressStatus = model.progressStatus.ifEmpty { null },
        whyStopped = model.whyStopped,
        recruitment = model.recruitment,
        comparisonGroup = model.comparisonGroup.ifEmpty { null },
        objective = model.objective.ifEmpty { null },
        outcomeMeasure = model.outcomeMeasure.ifEmpty { null },
        result = model.result.ifEmpty { null },
      )
  }
}
