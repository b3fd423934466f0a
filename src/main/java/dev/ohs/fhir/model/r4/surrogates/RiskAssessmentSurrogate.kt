/*
 * Converts a RiskAssessment between its model form and a flat serializable surrogate. Primitives
 * travel as a value plus an underscore Element, and lists travel as nullable fields that become
 * empty lists in the model. The occurrence and prediction choice types are handed whole to their
 * own serializers instead of being split here. subject is the only field the surrogate requires at
 * decode time.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Annotation
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.RiskAssessment
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4.serializers.RiskAssessmentOccurrenceSerializer
import dev.ohs.fhir.model.r4.serializers.RiskAssessmentPredictionSerializer
import kotlinx.serialization.Serializable

/**
 * subject has no default, so decoding fails with a MissingFieldException when its key is absent.
 * basedOn and parent are single references here, not lists. occurrence is stored as the model's
 * choice type, not as separate date-time and Period fields.
 */
@Serializable
internal data class RiskAssessmentSurrogate(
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
  @Serializable(with = ReferenceSerializer::class)
  var subject: Reference,
  @Serializable(with = ReferenceSerializer::class)
  var encounter: Reference? = null,
  @Serializable(with = RiskAssessmentOccurrenceSerializer::class)
  var occurrence: RiskAssessment.Occurrence? = null,
  @Serializable(with = ReferenceSerializer::class)
  var condition: Reference? = null,
  @Serializable(with = ReferenceSerializer::class)
  var performer: Reference? = null,
  var reasonCode: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var reasonReference: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var basis: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var prediction: List<@Serializable(with = RiskAssessmentPredictionSerializer::class) RiskAssessment.Prediction>? = null,
  var mitigation: String? = null,
  var _mitigation: Element? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
) {
  // Assembles the model. Lists go through orEmpty, status!! throws on a missing status before
  // RiskAssessmentStatus.fromCode resolves it, and mitigation joins its value and Element into a
  // String. occurrence and prediction arrive already decoded by their serializers, so no choice
  // handling happens here.
  fun toModel(): RiskAssessment =
    RiskAssessment(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      basedOn = basedOn,
      parent = parent,
      status = Enumeration.of(RiskAssessment.RiskAssessmentStatus.fromCode(status!!), _status),
      method = method,
      code = code,
      subject = subject,
      encounter = encounter,
      occurrence = occurrence,
      condition = condition,
      performer = performer,
      reasonCode = reasonCode.orEmpty(),
      reasonReference = reasonReference.orEmpty(),
      basis = basis.orEmpty(),
      prediction = prediction.orEmpty(),
      mitigation = dev.ohs.fhir.model.r4.String.of(mitigation, _mitigation),
      note = note.orEmpty(),
    )

  companion object {
    // Reverses toModel field by field. status and subject are read without a safe call because
    // they are non-null in the model. Empty lists such as basis or prediction become null, the
    // same value decoding produces for an absent key, so a round trip through toModel gives empty
    // lists again.
    fun fromModel(model: RiskAssessment): RiskAssessmentSurrogate =
      RiskAssessmentSurrogate(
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
        reasonCode = model.reasonCode.takeIf { it.isNotEmpty() },
        reasonReference = model.reasonReference.takeIf { it.isNotEmpty() },
        basis = model.basis.takeIf { it.isNotEmpty() },
        prediction = model.prediction.takeIf { it.isNotEmpty() },
        mitigation = model.mitigation?.value,
        _mitigation = model.mitigation?.toElement(),
        note = model.note.takeIf { it.isNotEmpty() },
      )
  }
}
