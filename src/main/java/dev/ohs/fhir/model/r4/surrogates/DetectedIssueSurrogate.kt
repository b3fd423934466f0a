package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.DetectedIssue
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.DetectedIssueEvidenceSerializer
import dev.ohs.fhir.model.r4.serializers.DetectedIssueIdentifiedSerializer
import dev.ohs.fhir.model.r4.serializers.DetectedIssueMitigationSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Indicates an actual or potential clinical issue with or between one or more active or proposed
 * clinical actions for a patient; e.g. drug-drug interaction, duplicate therapy, dosage alert etc.
 */
@Serializable
public data class DetectedIssueSurrogate(
  /**
   * The logical id of the resource, as used in the URL for the resource. Once assigned, this value
   * never changes.
   */
  public var id: String? = null,
  /** The metadata about the resource. This is content that is maintained by the infrastructure. */
  @Serializable(with = MetaSerializer::class) public var meta: Meta? = null,
  /**
   * A reference to a set of rules that were followed when the resource was constructed, and which
   * must be understood when processing the content. Often, this is a reference to an
   * implementation guide that defines the special rules along with other profiles etc.
   */
  public var implicitRules: String? = null,
  public var _implicitRules: Element? = null,
  /**
   * The base language in which the resource is written. Language is provided to support
   * indexing and accessibility (typically, services such as text to speech use the language tag).
   * The html language tag in the narrative applies to the narrative. The language tag on the
   * resource may be used to specify the language of other presentations generated from the data in
   * the resource. Not all the content has to be in the base language. The Resource.language should
   * not be assumed to apply to the narrative automatically. If a language is specified, it should
   * it also be specified on the div element in the html (see rules in HTML5 for information about
   * the relationship between xml:lang and the html lang attribute).
   */
  public var language: String? = null,
  public var _language: Element? = null,
  /**
   * A human-readable narrative that contains a summary of the resource and can be used to represent
   * the content of the resource to a human. The narrative need not encode all the structured data,
   * but is required to contain sufficient detail to make it "clinically safe" for a human to just
   * read the narrative. Resource definitions may define what content should be represented in the
   * narrative to ensure clinical safety.
   */
  @Serializable(with = NarrativeSerializer::class) public var text: Narrative? = null,
  /**
   * These resources do not have an independent existence apart from the resource that contains
   * them - they cannot be identified independently, and nor can they have their own independent
   * transaction scope. This is allowed to be a Parameters resource if and only if it is referenced
   * by a resource that provides context/meaning.
   */
  public var contained: List<Resource>? = null,
  /**
   * May be used to represent additional information that is not part of the basic definition of the
   * resource. To make the use of extensions safe and manageable, there is a strict set of
   * governance applied to the definition and use of extensions. Though any implementer can define
   * an extension, there is a set of requirements that SHALL be met as part of the definition of the
   * extension.
   */
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  /**
   * May be used to represent additional information that is not part of the basic definition of the
   * resource and that modifies the understanding of the element that contains it and/or the
   * understanding of the containing element's descendants. Usually modifier elements provide
   * negation or qualification. To make the use of extensions safe and manageable, there is a strict
   * set of governance applied to the definition and use of extensions. Though any implementer can
   * define an extension, there is a set of requirements that SHALL be met as part of the definition
   * of the extension. Applications processing a resource are required to check for modifier
   * extensions. Modifier extensions SHALL NOT change the meaning of any elements on Resource or
   * DomainResource (including cannot change the meaning of modifierExtension itself).
   */
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? =
    null,
  /** Business identifier associated with the detected issue record. */
  public var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  /**
   * Indicates the status of the detected issue. This is code that marks a detected issue based on
   * current and past concerns and actions around a patient/suspected issues.
   */
  public var status: String? = null,
  public var _status: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) public var code: CodeableConcept? = null,
  /**
   * Indicates the degree of importance associated with the identified issue based on the potential
   * impact on the patient.
   */
  public var severity: String? = null,
  public var _severity: Element? = null,
  /** Individual or group for whom the issue has been detected. */
  @Serializable(with = ReferenceSerializer::class) public var patient: Reference? = null,
  /** The date or period when the detected issue was initially identified. */
  @Serializable(with = DetectedIssueIdentifiedSerializer::class)
  public var identified: DetectedIssue.Identified? = null,
  /** Individual or device responsible for the issue being raised. */
  @Serializable(with = ReferenceSerializer::class) public var author: Reference? = null,
  /**
   * Indicates the resource representing the current activity or proposed activity that is
   * potentially problematic.
   */
  public var implicated: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  /**
   * Indicates the information or reference information that is the basis for detecting the issue.
   */
  public var evidence:
    List<@Serializable(with = DetectedIssueEvidenceSerializer::class) DetectedIssue.Evidence>? =
    null,
  /**
   * A textual explanation of the detected issue for which the mitigation is being recorded. Does
   * not provide an explanation of the mitigation.
   */
  public var detail: String? = null,
  public var _detail: Element? = null,
  /**
   * The literature, knowledge-base or similar reference describing the nature of the issue
   * identified.
   */
  public var reference: String? = null,
  public var _reference: Element? = null,
  /**
   * Indicates an action that has been taken or is committed to to reduce or eliminate the likelihood
   * of the risk identified by the detected issue from manifesting. Can also reflect an observation
   * of known mitigating factors that may reduce/eliminate the need for any action.
   */
  public var mitigation:
    List<@Serializable(with = DetectedIssueMitigationSerializer::class) DetectedIssue.Mitigation>? =
    null,
) {
  // Builds the model from the wire shape, where each primitive arrives as a value field plus an
  // underscore-prefixed Element holding its id and extensions; Uri.of, Code.of and the model's own
  // String.of join each pair back into one typed element. The String here is written fully
  // qualified so that it means the model type and not kotlin.String, which the constructor
  // parameters use. Status is required: the non-null assertion throws a NullPointerException
  // whenever status is null, even when _status carries an id or extensions, so this must only be
  // called on data that has a status code. Severity is optional, and when its code is null the
  // whole element is dropped, so any _severity content is discarded with it. Each absent list
  // becomes an empty list, so a null and an empty array produce the same model.
  public fun toModel(): DetectedIssue = DetectedIssue(
    id = id,
    meta = meta,
    implicitRules = Uri.of(implicitRules, _implicitRules),
    language = Code.of(language, _language),
    text = text,
    contained = contained.orEmpty(),
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    identifier = identifier.orEmpty(),
    status = Enumeration.of(DetectedIssue.ObservationStatus.fromCode(status!!), _status),
    code = code,
    severity = severity?.let { Enumeration.of(DetectedIssue.DetectedIssueSeverity.fromCode(it), _severity) },
    patient = patient,
    identified = identified,
    author = author,
    implicated = implicated.orEmpty(),
    evidence = evidence.orEmpty(),
    detail = dev.ohs.fhir.model.r4.String.of(detail, _detail),
    reference = Uri.of(reference, _reference),
    mitigation = mitigation.orEmpty(),
  )

  // Splits each primitive element back into its value and its Element part, so a model field such
  // as detail fills both detail and _detail, and a null element leaves both null. The status is
  // read without a null check on the element itself, since the model always holds one, but its
  // value may be null, and then only _status is filled. Enumerations are written as their code
  // strings, which toModel parses again with fromCode. Empty lists are turned into null so that
  // they and absent lists take one form on the wire; together with orEmpty in toModel this means
  // an empty list survives a round trip as an empty list, never as null. Every other field is
  // passed across unchanged.
  public companion object {
    /** Transforms a [DetectedIssue] to its surrogate representation. */
    public fun fromModel(model: DetectedIssue): DetectedIssueSurrogate = DetectedIssueSurrogate(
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
      code = model.code,
      severity = model.severity?.value?.code,
      _severity = model.severity?.toElement(),
      patient = model.patient,
      identified = model.identified,
      author = model.author,
      implicated = model.implicated.takeIf { it.isNotEmpty() },
      evidence = model.evidence.takeIf { it.isNotEmpty() },
      detail = model.detail?.value,
      _detail = model.detail?.toElement(),
      reference = model.reference?.value,
      _reference = model.reference?.toElement(),
      mitigation = model.mitigation.takeIf { it.isNotEmpty() },
    )
  }
}
