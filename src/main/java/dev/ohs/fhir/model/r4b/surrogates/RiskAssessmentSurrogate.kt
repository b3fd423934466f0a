/*
 * Converts a RiskAssessment model to and from a flat kotlinx.serialization surrogate whose fields
 * are annotated with the custom serializers for nested types. Each wrapped primitive
 * (implicitRules, language, status, mitigation) is split into a raw value field and a companion
 * underscore field holding its Element part, and fromModel fills both halves while toModel joins
 * them back. List fields are nullable on the surrogate but non-null on the model: fromModel turns
 * an empty list into null and toModel turns null into an empty list, so a missing list and an
 * empty list end up the same after a round trip. The order of use is fromModel before encoding and
 * toModel after decoding. subject has no default, so it must be present, and toModel also requires
 * status.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.RiskAssessment
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4b.serializers.RiskAssessmentOccurrenceSerializer
import dev.ohs.fhir.model.r4b.serializers.RiskAssessmentPredictionSerializer

import kotlinx.serialization.Serializable

/**
 * Serialization surrogate for [RiskAssessment]. Primitive values and their elements are kept in
 * separate fields, and empty lists are stored as null.
 */
@Serializable
internal data class RiskAssessmentSurrogate(
  var id: String? = null,

  @Serializable(with = MetaSerializer::class)
  public var meta: Meta? = null,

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

  @Serializable(with = ReferenceSerializer::class)
  var basedOn: Reference? = null,

  @Serializable(with = ReferenceSerializer::class)
  var parent: Reference? = null,

  var status: String? = null,

  var _status: Element? = null,

  @Serializable(with = CodeableConceptSerializer::class)
  var method: CodeableConcept? = null,

  @Serializable(with = CodeableConceptSerializer::class)
  var code: CodeableConcept? = null,

  /** The patient or group the risk assessment applies to. */
  @Serializable(with = ReferenceSerializer::class)
  var subject: Reference,

  @Serializable(with = ReferenceSerializer::class)
  var encounter: Reference? = null,

  // RiskAssessment.occurrence[x]
  @Serializable(with = RiskAssessmentOccurrenceSerializer::class)
  var occurrence: RiskAssessment.Occurrence? = null,

  /**
   * For assessments or prognosis specific to a particular condition, indicates the condition being
   * assessed.
   */
  @Serializable(with = ReferenceSerializer::class)
  var condition: Reference? = null,

  @Serializable(with = ReferenceSerializer::class) var performer: Reference? = null,

  /** The coded reason why the assessment was made. */
  var reasonCode: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,

  /** Resources that triggered or otherwise informed the risk assessment. */
  var reasonReference: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,

  /**
   * Indicates the source data considered as part of the assessment (for example, clinical history,
   * observations, and diagnostic results).
   */
  var basis: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,

  /** Describes the expected outcome for the subject. */
  var prediction: List<@Serializable(with = RiskAssessmentPredictionSerializer::class) RiskAssessment.Prediction>? = null,

  var mitigation: String? = null,

  var _mitigation: Element? = null,

  /** Additional comments about the risk assessment. */
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
) {
  // Rebuilds the model by pairing each raw value with its underscore Element through Uri.of,
  // Code.of, Enumeration.of and the model's String.of, and by replacing each null list with
  // emptyList(). For example, a decoded surrogate with reasonCode = null yields a model whose
  // reasonCode is empty. The status!! check throws NullPointerException when status is null, even
  // if _status holds an Element. A present code is passed to ObservationStatus.fromCode before it
  // is wrapped with _status. Every other field is copied through unchanged.
  public fun toModel(): RiskAssessment =
    RiskAssessment(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained ?: emptyList(),
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      identifier = identifier ?: emptyList(),
      basedOn = basedOn,
      parent = parent,
      status =
        Enumeration.of(
          RiskAssessment.ObservationStatus.fromCode(status!!),
          _status,
        ),
      method = method,
      code = code,
      subject = subject,
      encounter = encounter,
      occurrence = occurrence,
      condition = condition,
      performer = performer,
      reasonCode = reasonCode ?: emptyList(),
      reasonReference = reasonReference ?: emptyList(),
      basis = basis ?: emptyList(),
      prediction = prediction ?: emptyList(),
      mitigation = dev.ohs.fhir.model.r4b.String.of(mitigation, _mitigation),
      note = note ?: emptyList(),
    )

  // Holds the model-to-surrogate factory, so it can be called without an existing surrogate.
  public companion object {
    // Splits each wrapped primitive into its raw value and toElement(), reading both through ?. so
    // that a null implicitRules, language or mitigation leaves both halves null. status is not
    // nullable on the model, so _status is always filled from model.status.toElement(), while the
    // raw status code is null when model.status.value is null. A surrogate built that way fails in
    // toModel at status!!. Each list goes through ifEmpty { null }, so an empty identifier list
    // becomes null here and comes back as an empty list in toModel. Nested objects such as meta,
    // occurrence and the prediction entries are copied by reference.
    public fun fromModel(model: RiskAssessment): RiskAssessmentSurrogate =
      RiskAssessmentSurrogate(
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
        basedOn = model.basedOn,
        parent = model.parent,
        status = model.status.value?.code,
        _status = model.status.toElement(),
        method = model.method,
        code = model.code,
        subject = model.subject,
        encounter = model.encounter,
        occurrence = model.occurrence,
        condition = model.condition,
        performer = model.performer,
        reasonCode = model.reasonCode.ifEmpty { null },
        reasonReference = model.reasonReference.ifEmpty { null },
        basis = model.basis.ifEmpty { null },
        prediction = model.prediction.ifEmpty { null },
        mitigation = model.mitigation?.value,
        _mitigation = model.mitigation?.toElement(),
        note = model.note.ifEmpty { null },
      )
  }
}
