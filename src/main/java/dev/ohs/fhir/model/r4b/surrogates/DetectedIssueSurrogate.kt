/*
 * Converts a DetectedIssue to and from a flat, serializable record for the JSON form of the
 * resource, in which each primitive field is split into a value property and an
 * underscore-prefixed Element property. fromModel splits each primitive into that pair and toModel
 * joins the pair back with the matching of factory. Lists are null in the record but never null in
 * the model, so an empty list is left out when the record is serialized. For example, a model with
 * no identifiers gives identifier = null, and toModel turns that null back into emptyList().
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.DetectedIssue
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.DetectedIssueEvidenceSerializer
import dev.ohs.fhir.model.r4b.serializers.DetectedIssueIdentifiedSerializer
import dev.ohs.fhir.model.r4b.serializers.DetectedIssueMitigationSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Property names match the JSON keys. The annotated serializers handle nested types, and every
 * property defaults to null so that absent keys deserialize.
 */
@Serializable
internal data class DetectedIssueSurrogate(
  var id: String? = null,
  @Serializable(MetaSerializer::class) var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(NarrativeSerializer::class) var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var identifier: List<@Serializable(IdentifierSerializer::class) Identifier>? = null,
  var status: String? = null,
  var _status: Element? = null,
  @Serializable(CodeableConceptSerializer::class) var code: CodeableConcept? = null,
  var severity: String? = null,
  var _severity: Element? = null,
  @Serializable(ReferenceSerializer::class) var patient: Reference? = null,
  @Serializable(DetectedIssueIdentifiedSerializer::class) var identified: DetectedIssue.Identified? = null,
  @Serializable(ReferenceSerializer::class) var author: Reference? = null,
  var implicated: List<@Serializable(ReferenceSerializer::class) Reference>? = null,
  var evidence: List<@Serializable(DetectedIssueEvidenceSerializer::class) DetectedIssue.Evidence>? = null,
  var detail: String? = null,
  var _detail: Element? = null,
  var reference: String? = null,
  var _reference: Element? = null,
  var mitigation: List<@Serializable(DetectedIssueMitigationSerializer::class) DetectedIssue.Mitigation>? = null,
) {
  // Rebuilds the model by pairing each value with its underscore Element. Status is required: a
  // record with no status string throws NullPointerException at the !! before the model is built.
  // Severity is only built when its code string is present, so _severity alone does not reach the
  // model.
  fun toModel(): DetectedIssue = DetectedIssue(
    id = id,
    meta = meta,
    implicitRules = Uri.of(this.implicitRules, _implicitRules),
    language = Code.of(language, _language),
    text = text,
    contained = contained ?: emptyList(),
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    identifier = identifier ?: emptyList(),
    status = Enumeration.of(DetectedIssue.ObservationStatus.fromCode(status!!), _status),
    code = code,
    severity = severity?.let { Enumeration.of(DetectedIssue.DetectedIssueSeverity.fromCode(it), _severity) },
    patient = patient,
    identified = identified,
    author = author,
    implicated = implicated ?: emptyList(),
    evidence = evidence ?: emptyList(),
    detail = dev.ohs.fhir.model.r4b.String.of(detail, _detail),
    reference = Uri.of(reference, _reference),
    mitigation = mitigation ?: emptyList(),
  )

  // Holds the inverse of toModel, so a record can be built from a model before serialization.
  companion object {
    // Each optional primitive uses ?. so that an absent model field leaves both halves of its pair
    // null. Status is required in the model, so it is read without a null check. ifEmpty { null }
    // maps empty lists to null so they are left out of the serialized record.
    fun fromModel(model: DetectedIssue) = DetectedIssueSurrogate(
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
      code = model.code,
      severity = model.severity?.value?.code,
      _severity = model.severity?.toElement(),
      patient = model.patient,
      identified = model.identified,
      author = model.author,
      implicated = model.implicated.ifEmpty { null },
      evidence = model.evidence.ifEmpty { null },
      detail = model.detail?.value,
      _detail = model.detail?.toElement(),
      reference = model.reference?.value,
      _reference = model.reference?.toElement(),
      mitigation = model.mitigation.ifEmpty { null },
    )
  }
}
