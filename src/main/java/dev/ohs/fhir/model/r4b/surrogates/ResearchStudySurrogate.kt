/*
 * Converts a ResearchStudy between its model class and a flat serializable shape that mirrors FHIR
 * JSON: fromModel takes each field out of the model, and toModel builds the model again. Each
 * primitive field is split into a raw value property and an underscore property that holds the
 * primitive's element part, and toModel joins the two again through the matching of() factory.
 * Repeating fields are null on the surrogate side when empty and empty lists on the model side, so
 * an empty list makes the round trip emptyList, null, emptyList. Complex fields, including the
 * nested Arm and Objective types, are handed over as the same objects with no conversion.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.ContactDetail
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.RelatedArtifact
import dev.ohs.fhir.model.r4b.ResearchStudy
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a decoder can build the surrogate from JSON
 * that leaves out any field. The required status is checked only later, when toModel runs.
 * Contained resources, arms and objectives are held as their model types, so their own serializers
 * apply to them.
 */
@Serializable
data class ResearchStudySurrogate(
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
  var identifier: List<Identifier>? = null,
  var title: String? = null,
  var _title: Element? = null,
  var protocol: List<Reference>? = null,
  var partOf: List<Reference>? = null,
  var status: String? = null,
  var _status: Element? = null,
  var primaryPurposeType: CodeableConcept? = null,
  var phase: CodeableConcept? = null,
  var category: List<CodeableConcept>? = null,
  var focus: List<CodeableConcept>? = null,
  var condition: List<CodeableConcept>? = null,
  var contact: List<ContactDetail>? = null,
  var relatedArtifact: List<RelatedArtifact>? = null,
  var keyword: List<CodeableConcept>? = null,
  var location: List<CodeableConcept>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var enrollment: List<Reference>? = null,
  var period: Period? = null,
  var sponsor: Reference? = null,
  var principalInvestigator: Reference? = null,
  var site: List<Reference>? = null,
  var reasonStopped: CodeableConcept? = null,
  var note: List<Annotation>? = null,
  var arm: List<ResearchStudy.Arm>? = null,
  var objective: List<ResearchStudy.Objective>? = null,
) {
  // Builds the model by pairing each value with its underscore element through the type's of()
  // factory, and by turning absent lists into empty ones with orEmpty. status is required: when it
  // is null, status!! throws NullPointerException before fromCode runs, so JSON without a status
  // decodes into a surrogate but fails here. Otherwise the code string goes through
  // ResearchStudyStatus.fromCode and is wrapped together with _status in an Enumeration. title
  // uses the model's own String type, written with its full package because the bare name String
  // means kotlin.String, which the properties above use.
  fun toModel(): ResearchStudy = ResearchStudy(
    id = this@ResearchStudySurrogate.id,
    meta = meta,
    implicitRules = Uri.of(implicitRules, _implicitRules),
    language = Code.of(language, _language),
    text = text,
    contained = contained.orEmpty(),
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    identifier = identifier.orEmpty(),
    title = dev.ohs.fhir.model.r4b.String.of(title, _title),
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

  companion object {
    // Splits each primitive into its value and its toElement() part, and turns empty lists into
    // null with ifEmpty so that orEmpty in toModel can restore them. model.status is read without
    // a safe call, but its value may be null, and then the status code here is null.
    fun fromModel(model: ResearchStudy): ResearchStudySurrogate = ResearchStudySurrogate(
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
      identifier = model.identifier.ifEmpty { null },
      title = model.title?.value,
      _title = model.title?.toElement(),
      protocol = model.protocol.ifEmpty { null },
      partOf = model.partOf.ifEmpty { null },
      status = model.status.value?.code,
      _status = model.status.toElement(),
      primaryPurposeType = model.primaryPurposeType,
      phase = model.phase,
      category = model.category.ifEmpty { null },
      focus = model.focus.ifEmpty { null },
      condition = model.condition.ifEmpty { null },
      contact = model.contact.ifEmpty { null },
      relatedArtifact = model.relatedArtifact.ifEmpty { null },
      keyword = model.keyword.ifEmpty { null },
      location = model.location.ifEmpty { null },
      description = model.description?.value,
      _description = model.description?.toElement(),
      enrollment = model.enrollment.ifEmpty { null },
      period = model.period,
      sponsor = model.sponsor,
      principalInvestigator = model.principalInvestigator,
      site = model.site.ifEmpty { null },
      reasonStopped = model.reasonStopped,
      note = model.note.ifEmpty { null },
      arm = model.arm.ifEmpty { null },
      objective = model.objective.ifEmpty { null },
    )
  }
}
