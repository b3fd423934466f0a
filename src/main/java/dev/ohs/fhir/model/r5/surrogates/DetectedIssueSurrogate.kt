package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.DetectedIssue
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.DetectedIssueEvidenceSerializer
import dev.ohs.fhir.model.r5.serializers.DetectedIssueIdentifiedSerializer
import dev.ohs.fhir.model.r5.serializers.DetectedIssueMitigationSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * FHIR Release 5 Surrogate
 *
 * Indicates an actual or potential clinical issue with or between one or more active or proposed
 * clinical actions for a patient; e.g. drug-drug interaction, duplicate therapy, dosage alert etc.
 */
@Serializable
internal data class DetectedIssueSurrogate(
  /** Logical id of this artifact */
  var id: String? = null,
  /** Metadata about the resource */
  @Serializable(MetaSerializer::class) var meta: Meta? = null,
  /** A set of rules under which this content was created */
  var implicitRules: String? = null,
  /** Extensions for implicitRules */
  var _implicitRules: Element? = null,
  /** Language of the resource content */
  var language: String? = null,
  /** Extensions for language */
  var _language: Element? = null,
  /** Text summary of the resource, for human interpretation */
  @Serializable(NarrativeSerializer::class) var text: Narrative? = null,
  /** Contained, inline Resources */
  var contained: List<Resource>? = null,
  /** Additional content defined by implementations */
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  /** Extensions that cannot be ignored */
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  /** Unique id for the detected issue */
  var identifier: List<@Serializable(IdentifierSerializer::class) Identifier>? = null,
  /** Status code of the detected issue */
  var status: String? = null,
  /** Extensions for status */
  var _status: Element? = null,
  /**
   * Issue Category, e.g. drug-drug, duplicate therapy, etc. The category can also reference a
   * DetectedIssue defined by a CDS system.
   */
  var category: List<@Serializable(CodeableConceptSerializer::class) CodeableConcept>? = null,
  /** Specific type of issue */
  @Serializable(CodeableConceptSerializer::class) var code: CodeableConcept? = null,
  /** Severity code of the detected issue */
  var severity: String? = null,
  /** Extensions for severity */
  var _severity: Element? = null,
  /** Associated subject */
  @Serializable(ReferenceSerializer::class) var subject: Reference? = null,
  /** Encounter or episode when identified */
  @Serializable(ReferenceSerializer::class) var encounter: Reference? = null,
  /** When identified */
  @Serializable(DetectedIssueIdentifiedSerializer::class)
  var identified: DetectedIssue.Identified? = null,
  /** The provider or device that identified the issue */
  @Serializable(ReferenceSerializer::class) var author: Reference? = null,
  /**
   * Problem resource
   *
   * Indicates the resource representing the current activity or proposed activity that is
   * potentially problematic.
   */
  var implicated: List<@Serializable(ReferenceSerializer::class) Reference>? = null,
  /** Supporting evidence */
  var evidence: List<@Serializable(DetectedIssueEvidenceSerializer::class) DetectedIssue.Evidence>? =
    null,
  /** Description and context */
  var detail: String? = null,
  /** Extensions for detail */
  var _detail: Element? = null,
  /** Authority for issue */
  var reference: String? = null,
  /** Extensions for reference */
  var _reference: Element? = null,
  /** Step taken to address */
  var mitigation:
    List<@Serializable(DetectedIssueMitigationSerializer::class) DetectedIssue.Mitigation>? =
    null,
) {
  // Rebuilds the model from the split wire form. Each primitive field travels as a value plus an
  // underscore-prefixed Element carrying its id and extensions, and the two halves are joined
  // here. A list that is null becomes an empty list, so the model never holds a null list.
  fun toModel(): DetectedIssue {
    // status is required: if it is null, the status!! below throws a NullPointerException and no
    // model is built. severity is optional and stays null when its code is absent. In that case
    // _severity is not read, so severity extensions survive only alongside a severity code.
    return DetectedIssue(
      id = id,
      meta = meta,
      implicitRules = Uri.of(value = implicitRules, element = _implicitRules),
      language = Code.of(value = language, element = _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      status =
        Enumeration.of(
          value = DetectedIssue.DetectedIssueStatus.fromCode(code = status!!),
          element = _status,
        ),
      category = category.orEmpty(),
      code = code,
      severity =
        if (severity != null)
          Enumeration.of(
            value = DetectedIssue.DetectedIssueSeverity.fromCode(code = severity!!),
            element = _severity,
          )
        else null,
      subject = subject,
      encounter = encounter,
      identified = identified,
      author = author,
      implicated = implicated.orEmpty(),
      evidence = evidence.orEmpty(),
      detail = Markdown.of(value = detail, element = _detail),
      reference = Uri.of(value = reference, element = _reference),
      mitigation = mitigation.orEmpty(),
    )
  }

  companion object {
    /**
     * Inverse of toModel. Each primitive is split into its value and its toElement() half so both
     * can be written as separate JSON properties. Every empty list is stored as null, so an empty
     * list and an absent one give the same surrogate. Either way, toModel turns it back into an
     * empty list. For example, a model with no identifiers yields identifier = null here and
     * identifier = emptyList() after toModel. Nested types such as meta, code and the backbone
     * elements are passed through as they are. Their annotated serializers handle them when
     * encoding.
     */
    fun fromModel(model: DetectedIssue): DetectedIssueSurrogate {
      return DetectedIssueSurrogate(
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
        category = model.category.ifEmpty { null },
        code = model.code,
        severity = model.severity?.value?.code,
        _severity = model.severity?.toElement(),
        subject = model.subject,
        encounter = model.encounter,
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
}
