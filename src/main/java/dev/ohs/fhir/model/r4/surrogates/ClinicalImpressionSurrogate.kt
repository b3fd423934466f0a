/*
 * Translates the ClinicalImpression resource between its domain model and a flat @Serializable
 * surrogate. Each FHIR primitive is stored as a Kotlin value plus an underscore-prefixed Element
 * sidecar holding the primitive's id and extensions in FHIR JSON. toModel rejoins each pair
 * through the matching of() factory on Uri, Code, String, DateTime or Enumeration. Complex types
 * and the effective choice pass through unchanged under their own serializers. fromModel performs
 * the reverse split, and empty and absent lists map to the same model.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Annotation
import dev.ohs.fhir.model.r4.ClinicalImpression
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4.serializers.ClinicalImpressionEffectiveSerializer
import dev.ohs.fhir.model.r4.serializers.ClinicalImpressionFindingSerializer
import dev.ohs.fhir.model.r4.serializers.ClinicalImpressionInvestigationSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * subject has no default, so decoding input without it fails with a missing-field error. status is
 * nullable here, but toModel requires it. protocol and _protocol are parallel lists, where entry i
 * of each describes the same canonical URI.
 */
@Serializable
internal data class ClinicalImpressionSurrogate(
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
  var status: String? = null,
  var _status: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var statusReason: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var code: CodeableConcept? = null,
  var description: String? = null,
  var _description: Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  var subject: Reference,
  @Serializable(with = ReferenceSerializer::class)
  var encounter: Reference? = null,
  @Serializable(with = ClinicalImpressionEffectiveSerializer::class)
  var effective: ClinicalImpression.Effective? = null,
  var date: String? = null,
  var _date: Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  var assessor: Reference? = null,
  @Serializable(with = ReferenceSerializer::class)
  var previous: Reference? = null,
  var problem: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var investigation: List<@Serializable(with = ClinicalImpressionInvestigationSerializer::class) ClinicalImpression.Investigation>? = null,
  var protocol: List<String?>? = null,
  var _protocol: List<Element?>? = null,
  var summary: String? = null,
  var _summary: Element? = null,
  var finding: List<@Serializable(with = ClinicalImpressionFindingSerializer::class) ClinicalImpression.Finding>? = null,
  var prognosisCodeableConcept: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var prognosisReference: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var supportingInfo: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
) {
  // The string fields use the fully qualified dev.ohs.fhir.model.r4.String because the bare name
  // String means kotlin.String, the type of the surrogate's own properties. status!! throws
  // NullPointerException when status is absent, even if _status is present. protocol is rebuilt by
  // padding a missing list with nulls to the other's size, zipping by index, and dropping pairs
  // for which Uri.of returns null. For example, protocol = ["a", null] with _protocol = [null, e]
  // gives the pairs ("a", null) and (null, e). Lists of unequal length are cut to the shorter one
  // by zip.
  fun toModel(): ClinicalImpression =
    ClinicalImpression(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      status = Enumeration.of(ClinicalImpression.ClinicalImpressionStatus.fromCode(status!!), _status),
      statusReason = statusReason,
      code = code,
      description = dev.ohs.fhir.model.r4.String.of(description, _description),
      subject = subject,
      encounter = encounter,
      effective = effective,
      date = DateTime.of(FhirDateTime.fromString(date), _date),
      assessor = assessor,
      previous = previous,
      problem = problem.orEmpty(),
      investigation = investigation.orEmpty(),
      protocol = if (protocol == null && _protocol == null) emptyList() else (protocol ?: List(_protocol!!.size) { null }).zip(_protocol ?: List(protocol!!.size) { null }).mapNotNull { (v, e) -> Uri.of(v, e) },
      summary = dev.ohs.fhir.model.r4.String.of(summary, _summary),
      finding = finding.orEmpty(),
      prognosisCodeableConcept = prognosisCodeableConcept.orEmpty(),
      prognosisReference = prognosisReference.orEmpty(),
      supportingInfo = supportingInfo.orEmpty(),
      note = note.orEmpty(),
    )

  companion object {
    // Empty model lists become null. For protocol, the value list is kept only if some entry has a
    // non-null value, and the sidecar list only if some toElement() result is non-null. When both
    // are kept they stay index-aligned, because both come from mapping the same model list. status
    // is written as the enum's code string, and date is written through toString().
    fun fromModel(model: ClinicalImpression): ClinicalImpressionSurrogate =
      ClinicalImpressionSurrogate(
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
        status = model.status.value?.code,
        _status = model.status.toElement(),
        statusReason = model.statusReason,
        code = model.code,
        description = model.description?.value,
        _description = model.description?.toElement(),
        subject = model.subject,
        encounter = model.encounter,
        effective = model.effective,
        date = model.date?.value?.toString(),
        _date = model.date?.toElement(),
        assessor = model.assessor,
        previous = model.previous,
        problem = model.problem.takeIf { it.isNotEmpty() },
        investigation = model.investigation.takeIf { it.isNotEmpty() },
        protocol = model.protocol.map { it.value }.takeIf { it.any { v -> v != null } },
        _protocol = model.protocol.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        summary = model.summary?.value,
        _summary = model.summary?.toElement(),
        finding = model.finding.takeIf { it.isNotEmpty() },
        prognosisCodeableConcept = model.prognosisCodeableConcept.takeIf { it.isNotEmpty() },
        prognosisReference = model.prognosisReference.takeIf { it.isNotEmpty() },
        supportingInfo = model.supportingInfo.takeIf { it.isNotEmpty() },
        note = model.note.takeIf { it.isNotEmpty() },
      )
  }
}
