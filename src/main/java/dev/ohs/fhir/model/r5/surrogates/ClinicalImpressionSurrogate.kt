/*
 * Serializes a ClinicalImpression resource through a flat surrogate. fromModel copies each model
 * field out and splits FHIR primitives into a raw value and an underscore-prefixed Element;
 * toModel wraps each pair back into its primitive type. Nested structures such as effective,
 * finding and the references go through the serializers named on the fields. Model lists that are
 * empty become null in the surrogate, and null lists become empty again in toModel.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.ClinicalImpression
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r5.serializers.ClinicalImpressionEffectiveSerializer
import dev.ohs.fhir.model.r5.serializers.ClinicalImpressionFindingSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * subject has no default, so decoding fails without it. status is nullable here even though
 * toModel requires it, so a missing status passes decoding and fails only at conversion. The
 * fields hold Kotlin strings and booleans, which is why toModel writes the FHIR String type fully
 * qualified.
 */
@Serializable
internal data class ClinicalImpressionSurrogate(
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
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var status: String? = null,
  var _status: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var statusReason: CodeableConcept? = null,
  var description: String? = null,
  var _description: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var subject: Reference,
  @Serializable(with = ReferenceSerializer::class) var encounter: Reference? = null,
  @Serializable(with = ClinicalImpressionEffectiveSerializer::class) var effective: ClinicalImpression.Effective? = null,
  var date: String? = null,
  var _date: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var performer: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) var previous: Reference? = null,
  var problem: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var changePattern: CodeableConcept? = null,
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
  // status!! throws a NullPointerException when the input lacked status; otherwise the code is
  // mapped through ClinicalImpressionStatus.fromCode and wrapped with its _status Element. date is
  // parsed with FhirDateTime.fromString before DateTime.of. protocol and _protocol are matched by
  // index, with the missing side filled with nulls to the other's length. Example: protocol =
  // ["p1", "p2"] alone becomes two Uri values with null Elements. Unequal lengths are cut to the
  // shorter list, and a null from Uri.of fails the !!.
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
      description = dev.ohs.fhir.model.r5.String.of(description, _description),
      subject = subject,
      encounter = encounter,
      effective = effective,
      date = DateTime.of(FhirDateTime.fromString(date), _date),
      performer = performer,
      previous = previous,
      problem = problem.orEmpty(),
      changePattern = changePattern,
      protocol = if (protocol == null && _protocol == null) { emptyList() } else { (protocol ?: List(_protocol!!.size) { null }).zip(_protocol ?: List(protocol!!.size) { null }).map { (value, element) -> Uri.of(value, element)!! } },
      summary = dev.ohs.fhir.model.r5.String.of(summary, _summary),
      finding = finding.orEmpty(),
      prognosisCodeableConcept = prognosisCodeableConcept.orEmpty(),
      prognosisReference = prognosisReference.orEmpty(),
      supportingInfo = supportingInfo.orEmpty(),
      note = note.orEmpty(),
    )

  companion object {
    // status is a non-null model field, so its code and Element are read without ?. on the field
    // itself, and date is written with toString on its value. protocol values and protocol
    // Elements are each kept only when some entry is non-null. An empty protocol therefore drops
    // both arrays, and one whose entries all lack an Element drops only _protocol.
    fun fromModel(model: ClinicalImpression): ClinicalImpressionSurrogate =
      ClinicalImpressionSurrogate(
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
        status = model.status.value?.code,
        _status = model.status.toElement(),
        statusReason = model.statusReason,
        description = model.description?.value,
        _description = model.description?.toElement(),
        subject = model.subject,
        encounter = model.encounter,
        effective = model.effective,
        date = model.date?.value?.toString(),
        _date = model.date?.toElement(),
        performer = model.performer,
        previous = model.previous,
        problem = model.problem.ifEmpty { null },
        changePattern = model.changePattern,
        protocol = model.protocol.map { it.value }.takeUnless { it.all { v -> v == null } },
        _protocol = model.protocol.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        summary = model.summary?.value,
        _summary = model.summary?.toElement(),
        finding = model.finding.ifEmpty { null },
        prognosisCodeableConcept = model.prognosisCodeableConcept.ifEmpty { null },
        prognosisReference = model.prognosisReference.ifEmpty { null },
        supportingInfo = model.supportingInfo.ifEmpty { null },
        note = model.note.ifEmpty { null },
      )
  }
}
