/*
 * Holds a ResearchStudy resource as an immutable data class and converts it to and from a mutable
 * Builder. toBuilder passes the required status to the Builder constructor and fills the rest
 * afterwards, turning nested values that have builders into builders and copying every list.
 * Builder.build walks the same fields in reverse, building each nested builder. The seven nested
 * backbone types have no builders here, so their instances pass between resource and builder
 * unchanged. Each nested type, like the resource, is serialized by its own custom serializer.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.ResearchStudyAssociatedPartySerializer
import dev.ohs.fhir.model.r5.serializers.ResearchStudyComparisonGroupSerializer
import dev.ohs.fhir.model.r5.serializers.ResearchStudyLabelSerializer
import dev.ohs.fhir.model.r5.serializers.ResearchStudyObjectiveSerializer
import dev.ohs.fhir.model.r5.serializers.ResearchStudyOutcomeMeasureSerializer
import dev.ohs.fhir.model.r5.serializers.ResearchStudyProgressStatusSerializer
import dev.ohs.fhir.model.r5.serializers.ResearchStudyRecruitmentSerializer
import dev.ohs.fhir.model.r5.serializers.ResearchStudySerializer
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * kotlinx.serialization uses ResearchStudySerializer instead of a generated serializer. status is
 * the only constructor property without a default, so it must always be given.
 */
@Serializable(with = ResearchStudySerializer::class)
data class ResearchStudy(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val url: Uri? = null,
  val identifier: List<Identifier> = emptyList(),
  val version: String? = null,
  val name: String? = null,
  val title: String? = null,
  val label: List<ResearchStudy.Label> = emptyList(),
  val protocol: List<Reference> = emptyList(),
  val partOf: List<Reference> = emptyList(),
  val relatedArtifact: List<RelatedArtifact> = emptyList(),
  val date: DateTime? = null,
  val status: Enumeration<PublicationStatus>,
  val primaryPurposeType: CodeableConcept? = null,
  val phase: CodeableConcept? = null,
  val studyDesign: List<CodeableConcept> = emptyList(),
  val focus: List<CodeableReference> = emptyList(),
  val condition: List<CodeableConcept> = emptyList(),
  val keyword: List<CodeableConcept> = emptyList(),
  val region: List<CodeableConcept> = emptyList(),
  val descriptionSummary: Markdown? = null,
  val description: Markdown? = null,
  val period: Period? = null,
  val site: List<Reference> = emptyList(),
  val note: List<Annotation> = emptyList(),
  val classifier: List<CodeableConcept> = emptyList(),
  val associatedParty: List<ResearchStudy.AssociatedParty> = emptyList(),
  val progressStatus: List<ResearchStudy.ProgressStatus> = emptyList(),
  val whyStopped: CodeableConcept? = null,
  val recruitment: ResearchStudy.Recruitment? = null,
  val comparisonGroup: List<ResearchStudy.ComparisonGroup> = emptyList(),
  val objective: List<ResearchStudy.Objective> = emptyList(),
  val outcomeMeasure: List<ResearchStudy.OutcomeMeasure> = emptyList(),
  val result: List<Reference> = emptyList(),
) : DomainResource() {
  // status goes into the Builder constructor and every other field is assigned inside also.
  // ?.toBuilder() keeps absent single values null. Each list is mapped into a fresh MutableList,
  // so edits on the builder leave this resource unchanged.
  override fun toBuilder(): Builder =
    Builder(status).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      // contained items are converted one by one with their own toBuilder, so the builder list
      // holds Resource.Builder values in the same order as the resource list.
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.url = url?.toBuilder()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.version = version?.toBuilder()
      it.name = name?.toBuilder()
      it.title = title?.toBuilder()
      // label holds finished Label values, so only the list is copied and the Label instances are
      // shared with the resource. The same applies to associatedParty, progressStatus,
      // comparisonGroup, objective and outcomeMeasure below.
      it.label = label.toMutableList()
      it.protocol = protocol.map { item -> item.toBuilder() }.toMutableList()
      it.partOf = partOf.map { item -> item.toBuilder() }.toMutableList()
      it.relatedArtifact = relatedArtifact.map { item -> item.toBuilder() }.toMutableList()
      it.date = date?.toBuilder()
      it.primaryPurposeType = primaryPurposeType?.toBuilder()
      it.phase = phase?.toBuilder()
      it.studyDesign = studyDesign.map { item -> item.toBuilder() }.toMutableList()
      it.focus = focus.map { item -> item.toBuilder() }.toMutableList()
      it.condition = condition.map { item -> item.toBuilder() }.toMutableList()
      it.keyword = keyword.map { item -> item.toBuilder() }.toMutableList()
      it.region = region.map { item -> item.toBuilder() }.toMutableList()
      it.descriptionSummary = descriptionSummary?.toBuilder()
      it.description = description?.toBuilder()
      it.period = period?.toBuilder()
      it.site = site.map { item -> item.toBuilder() }.toMutableList()
      it.note = note.map { item -> item.toBuilder() }.toMutableList()
      it.classifier = classifier.map { item -> item.toBuilder() }.toMutableList()
      it.associatedParty = associatedParty.toMutableList()
      it.progressStatus = progressStatus.toMutableList()
      it.whyStopped = whyStopped?.toBuilder()
      // recruitment is a single nested value with no builder, so the same instance, or null, is
      // carried over.
      it.recruitment = recruitment
      it.comparisonGroup = comparisonGroup.toMutableList()
      it.objective = objective.toMutableList()
      it.outcomeMeasure = outcomeMeasure.toMutableList()
      // result, like protocol, partOf and site, holds Reference values that do have builders, so
      // each one is converted rather than shared.
      it.result = result.map { item -> item.toBuilder() }.toMutableList()
    }

  // Mutable counterpart of ResearchStudy. Only status is required at construction, and build may
  // be called right away because every other field defaults to null or an empty list.
  class Builder(
    var status: Enumeration<PublicationStatus>,
  ) : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var url: Uri.Builder? = null
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var version: String.Builder? = null
    var name: String.Builder? = null
    var title: String.Builder? = null
    /**
     * Unlike most list fields, this one stores finished Label values rather than builders. To
     * change a label, replace its entry; for example, label[0] = label[0].copy(type = null).
     */
    var label: MutableList<ResearchStudy.Label> = mutableListOf()
    var protocol: MutableList<Reference.Builder> = mutableListOf()
    var partOf: MutableList<Reference.Builder> = mutableListOf()
    var relatedArtifact: MutableList<RelatedArtifact.Builder> = mutableListOf()
    var date: DateTime.Builder? = null
    var primaryPurposeType: CodeableConcept.Builder? = null
    var phase: CodeableConcept.Builder? = null
    var studyDesign: MutableList<CodeableConcept.Builder> = mutableListOf()
    var focus: MutableList<CodeableReference.Builder> = mutableListOf()
    var condition: MutableList<CodeableConcept.Builder> = mutableListOf()
    var keyword: MutableList<CodeableConcept.Builder> = mutableListOf()
    var region: MutableList<CodeableConcept.Builder> = mutableListOf()
    var descriptionSummary: Markdown.Builder? = null
    var description: Markdown.Builder? = null
    var period: Period.Builder? = null
    var site: MutableList<Reference.Builder> = mutableListOf()
    var note: MutableList<Annotation.Builder> = mutableListOf()
    var classifier: MutableList<CodeableConcept.Builder> = mutableListOf()
    var associatedParty: MutableList<ResearchStudy.AssociatedParty> = mutableListOf()
    var progressStatus: MutableList<ResearchStudy.ProgressStatus> = mutableListOf()
    var whyStopped: CodeableConcept.Builder? = null
    /**
     * Holds a finished Recruitment directly; assign a new instance to change it, or null to omit
     * it.
     */
    var recruitment: ResearchStudy.Recruitment? = null
    var comparisonGroup: MutableList<ResearchStudy.ComparisonGroup> = mutableListOf()
    var objective: MutableList<ResearchStudy.Objective> = mutableListOf()
    var outcomeMeasure: MutableList<ResearchStudy.OutcomeMeasure> = mutableListOf()
    var result: MutableList<Reference.Builder> = mutableListOf()

    /**
     * Creates a new ResearchStudy by building each nested builder and copying each value list with
     * toList. The result therefore does not change when this builder is edited afterwards.
     * Arguments are named, so their order does not matter.
     */
    override fun build(): ResearchStudy =
      ResearchStudy(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        url = url?.build(),
        identifier = identifier.map { it.build() },
        version = version?.build(),
        name = name?.build(),
        title = title?.build(),
        label = label.toList(),
        protocol = protocol.map { it.build() },
        partOf = partOf.map { it.build() },
        relatedArtifact = relatedArtifact.map { it.build() },
        date = date?.build(),
        status = status,
        primaryPurposeType = primaryPurposeType?.build(),
        phase = phase?.build(),
        studyDesign = studyDesign.map { it.build() },
        focus = focus.map { it.build() },
        condition = condition.map { it.build() },
        keyword = keyword.map { it.build() },
        region = region.map { it.build() },
        descriptionSummary = descriptionSummary?.build(),
        description = description?.build(),
        period = period?.build(),
        site = site.map { it.build() },
        note = note.map { it.build() },
        classifier = classifier.map { it.build() },
        associatedParty = associatedParty.toList(),
        progressStatus = progressStatus.toList(),
        whyStopped = whyStopped?.build(),
        recruitment = recruitment,
        comparisonGroup = comparisonGroup.toList(),
        objective = objective.toList(),
        outcomeMeasure = outcomeMeasure.toList(),
        result = result.map { it.build() },
      )
  }

  // A party linked to the study. role has no default and must always be supplied, while name,
  // party and the lists may stay null or empty.
  @Serializable(with = ResearchStudyAssociatedPartySerializer::class)
  data class AssociatedParty(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val name: String? = null,
    val role: CodeableConcept,
    val period: List<Period> = emptyList(),
    val classifier: List<CodeableConcept> = emptyList(),
    val party: Reference? = null,
  ) : BackboneElement()

  // A comparison group within the study, where name is the only required field. linkId has the
  // same Id type that ResearchSubject uses for its assigned and actual comparison group fields.
  @Serializable(with = ResearchStudyComparisonGroupSerializer::class)
  data class ComparisonGroup(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val linkId: Id? = null,
    val name: String,
    val type: CodeableConcept? = null,
    val description: Markdown? = null,
    val intendedExposure: List<Reference> = emptyList(),
    val observedGroup: Reference? = null,
  ) : BackboneElement()

  // A study label whose type and value are both optional, so an instance with both null is
  // allowed.
  @Serializable(with = ResearchStudyLabelSerializer::class)
  data class Label(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: CodeableConcept? = null,
    val value: String? = null,
  ) : BackboneElement()

  // An objective in which every field is optional, so Objective() with only defaults is a valid
  // empty element.
  @Serializable(with = ResearchStudyObjectiveSerializer::class)
  data class Objective(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val name: String? = null,
    val type: CodeableConcept? = null,
    val description: Markdown? = null,
  ) : BackboneElement()

  // An outcome measure. Here type is a list rather than the single type in Objective, so several
  // codes can be attached, and an empty list means none.
  @Serializable(with = ResearchStudyOutcomeMeasureSerializer::class)
  data class OutcomeMeasure(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val name: String? = null,
    val type: List<CodeableConcept> = emptyList(),
    val description: Markdown? = null,
    val reference: Reference? = null,
  ) : BackboneElement()

  // One progress entry for the study. state has no default and must be given, while actual and
  // period are optional.
  @Serializable(with = ResearchStudyProgressStatusSerializer::class)
  data class ProgressStatus(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val state: CodeableConcept,
    val actual: Boolean? = null,
    val period: Period? = null,
  ) : BackboneElement()

  // Recruitment details, held as one optional value on the study. Every field here, including both
  // UnsignedInt counts, may be null.
  @Serializable(with = ResearchStudyRecruitmentSerializer::class)
  data class Recruitment(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val targetNumber: UnsignedInt? = null,
    val actualNumber: UnsignedInt? = null,
    val eligibility: Reference? = null,
    val actualGroup: Reference? = null,
  ) : BackboneElement()
}
