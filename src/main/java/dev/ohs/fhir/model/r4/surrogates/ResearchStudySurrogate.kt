/*
 * Converts a ResearchStudy between the domain model and a flat shape that kotlinx.serialization
 * can encode, laid out like FHIR JSON. Decoding fills a ResearchStudySurrogate and toModel then
 * builds the typed ResearchStudy; encoding runs the other way through fromModel. Each primitive is
 * split into a plain value field and an underscore-prefixed Element field that holds that
 * primitive's id and extensions, and the type's of factory joins the two halves again. Lists are
 * nullable here but non-null in the model, so each conversion swaps between null and an empty
 * list.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Annotation
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.ContactDetail
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Markdown
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.RelatedArtifact
import dev.ohs.fhir.model.r4.ResearchStudy
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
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
import dev.ohs.fhir.model.r4.serializers.ResearchStudyArmSerializer
import dev.ohs.fhir.model.r4.serializers.ResearchStudyObjectiveSerializer
import kotlinx.serialization.Serializable

/**
 * Every field is a var with a null default, so a missing JSON key leaves that field null. No key
 * is required at decode time, not even status; a missing status only shows up later, in toModel.
 * Nested model types name their serializers explicitly. contained names none, so it uses the
 * serializer resolved for Resource. Arm and Objective are encoded through their own serializers
 * and are held here as model objects.
 */
@Serializable
internal data class ResearchStudySurrogate(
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
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var title: String? = null,
  var _title: Element? = null,
  var protocol: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var partOf: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var status: String? = null,
  var _status: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var primaryPurposeType: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var phase: CodeableConcept? = null,
  var category: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var focus: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var condition: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var contact: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var relatedArtifact: List<@Serializable(with = RelatedArtifactSerializer::class) RelatedArtifact>? = null,
  var keyword: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var location: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var enrollment: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = PeriodSerializer::class)
  var period: Period? = null,
  @Serializable(with = ReferenceSerializer::class)
  var sponsor: Reference? = null,
  @Serializable(with = ReferenceSerializer::class)
  var principalInvestigator: Reference? = null,
  var site: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var reasonStopped: CodeableConcept? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
  var arm: List<@Serializable(with = ResearchStudyArmSerializer::class) ResearchStudy.Arm>? = null,
  var objective: List<@Serializable(with = ResearchStudyObjectiveSerializer::class) ResearchStudy.Objective>? = null,
) {
  // Builds the model by passing each list through orEmpty, so an absent list becomes empty. Each
  // primitive value is paired with its underscore Element through the type's of factory; for
  // example, title and _title become one String. status!! throws NullPointerException when the
  // input had no status value, even if _status was present. The code string is then resolved
  // through ResearchStudyStatus.fromCode. description is rebuilt as Markdown rather than as a
  // plain String.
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
      identifier = identifier.orEmpty(),
      title = dev.ohs.fhir.model.r4.String.of(title, _title),
      protocol = protocol.orEmpty(),
      partOf = partOf.orEmpty(),
      status = Enumeration.of(ResearchStudy.ResearchStudyStatus.fromCode(status!!), _status),
      primaryPurposeType = primaryPurposeType,
      phase = phase,
      category = category.orEmpty(),
      focus = focus.orEmpty(),
      condition = condition.orEmpty(),
      contact = contact.orEmpty(),
      relatedArtifact = relatedArtifact.orEmpty(),
      keyword = keyword.orEmpty(),
      location = location.orEmpty(),
      description = Markdown.of(description, _description),
      enrollment = enrollment.orEmpty(),
      period = period,
      sponsor = sponsor,
      principalInvestigator = principalInvestigator,
      site = site.orEmpty(),
      reasonStopped = reasonStopped,
      note = note.orEmpty(),
      arm = arm.orEmpty(),
      objective = objective.orEmpty(),
    )

  // Holds the factory used on the encoding path; the decoding direction is the instance method
  // toModel.
  companion object {
    // Reverses toModel. Each primitive is split back into its value and toElement(), and each
    // empty list becomes null through takeIf, so a later toModel restores the same empty list.
    // status is read without a safe call because the model field is non-null, but its enumeration
    // value can still be null, and then the status string is null. Optional primitives such as
    // title give null in both halves when the model has none.
    fun fromModel(model: ResearchStudy): ResearchStudySurrogate =
      ResearchStudySurrogate(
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
        identifier = model.identifier.takeIf { it.isNotEmpty() },
        title = model.title?.value,
        _title = model.title?.toElement(),
        protocol = model.protocol.takeIf { it.isNotEmpty() },
        partOf = model.partOf.takeIf { it.isNotEmpty() },
        status = model.status.value?.code,
        _status = model.status.toElement(),
        primaryPurposeType = model.primaryPurposeType,
        phase = model.phase,
        category = model.category.takeIf { it.isNotEmpty() },
        focus = model.focus.takeIf { it.isNotEmpty() },
        condition = model.condition.takeIf { it.isNotEmpty() },
        contact = model.contact.takeIf { it.isNotEmpty() },
        relatedArtifact = model.relatedArtifact.takeIf { it.isNotEmpty() },
        keyword = model.keyword.takeIf { it.isNotEmpty() },
        location = model.location.takeIf { it.isNotEmpty() },
        description = model.description?.value,
        _description = model.description?.toElement(),
        enrollment = model.enrollment.takeIf { it.isNotEmpty() },
        period = model.period,
        sponsor = model.sponsor,
        principalInvestigator = model.principalInvestigator,
        site = model.site.takeIf { it.isNotEmpty() },
        reasonStopped = model.reasonStopped,
        note = model.note.takeIf { it.isNotEmpty() },
        arm = model.arm.takeIf { it.isNotEmpty() },
        objective = model.objective.takeIf { it.isNotEmpty() },
      )
  }
}
