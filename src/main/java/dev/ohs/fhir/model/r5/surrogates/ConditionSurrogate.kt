/*
 * Converts a FHIR R5 Condition to and from a flat surrogate that kotlinx.serialization can encode.
 * fromModel splits each wrapped primitive (implicitRules, language, recordedDate) into a plain
 * value field and an underscore-prefixed Element field, and stores empty lists as null. toModel
 * reverses this by rejoining each value with its Element and turning null lists back into empty
 * ones. Nested types are encoded by the serializers named in the annotations. clinicalStatus and
 * subject have no defaults, so decoding fails with a missing-field error when either is absent
 * from the input.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.Condition
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ConditionAbatementSerializer
import dev.ohs.fhir.model.r5.serializers.ConditionOnsetSerializer
import dev.ohs.fhir.model.r5.serializers.ConditionParticipantSerializer
import dev.ohs.fhir.model.r5.serializers.ConditionStageSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Flat serializable form of [Condition]: primitive values and their [Element] extensions are kept
 * in separate fields, and empty lists are stored as null.
 */
@Serializable
internal data class ConditionSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class) var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(NarrativeSerializer::class) var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var clinicalStatus: CodeableConcept,
  @Serializable(with = CodeableConceptSerializer::class)
  var verificationStatus: CodeableConcept? = null,
  var category: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? =
    null,
  @Serializable(with = CodeableConceptSerializer::class) var severity: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var code: CodeableConcept? = null,
  var bodySite: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? =
    null,
  @Serializable(with = ReferenceSerializer::class) var subject: Reference,
  @Serializable(with = ReferenceSerializer::class) var encounter: Reference? = null,
  @Serializable(with = ConditionOnsetSerializer::class) var onset: Condition.Onset? = null,
  @Serializable(with = ConditionAbatementSerializer::class) var abatement: Condition.Abatement? =
    null,
  var recordedDate: String? = null,
  var _recordedDate: Element? = null,
  var participant:
    List<@Serializable(with = ConditionParticipantSerializer::class) Condition.Participant>? =
    null,
  var stage: List<@Serializable(with = ConditionStageSerializer::class) Condition.Stage>? = null,
  var evidence: List<@Serializable(with = CodeableReferenceSerializer::class) CodeableReference>? =
    null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
) {

  // Builds the model from this surrogate, so it is the decoding half of the round trip. Every null
  // list becomes an empty list through orEmpty; for example, a surrogate with category = null
  // gives a Condition whose category is emptyList(). Each split primitive is rebuilt by passing
  // its value and its Element together to the matching of factory. The recordedDate text is parsed
  // with FhirDateTime.fromString before wrapping, so it must be in the form that fromModel writes
  // with toString. Nested objects such as meta, text, onset and abatement are passed through as
  // they are.
  fun toModel(): Condition =
    Condition(
      id = id,
      meta = meta,
      implicitRules = Uri.of(value = implicitRules, element = _implicitRules),
      language = Code.of(value = language, element = _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = this.modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      clinicalStatus = clinicalStatus,
      verificationStatus = verificationStatus,
      category = category.orEmpty(),
      severity = severity,
      code = code,
      bodySite = bodySite.orEmpty(),
      subject = subject,
      encounter = encounter,
      onset = onset,
      abatement = abatement,
      recordedDate =
        DateTime.of(value = FhirDateTime.fromString(recordedDate), element = _recordedDate),
      participant = participant.orEmpty(),
      stage = stage.orEmpty(),
      evidence = evidence.orEmpty(),
      note = note.orEmpty(),
    )

  // Holds the conversion from the model, so a surrogate can be made without first having an
  // instance.
  companion object {

    // Flattens a Condition into a surrogate, so it is the encoding half of the round trip.
    // takeUnless turns each empty list into null. For example, a Condition with no notes gets note
    // = null, which matches the field's default, and toModel turns it back into an empty list.
    // Each wrapped primitive is read twice through safe calls: once for its value and once for
    // toElement(). If the wrapper is null, both fields stay null. recordedDate is written as the
    // toString() of its value, and toModel parses that text back.
    fun fromModel(model: Condition): ConditionSurrogate =
      ConditionSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        text = model.text,
        contained = model.contained.takeUnless { it.isEmpty() },
        extension = model.extension.takeUnless { it.isEmpty() },
        modifierExtension = model.modifierExtension.takeUnless { it.isEmpty() },
        identifier = model.identifier.takeUnless { it.isEmpty() },
        clinicalStatus = model.clinicalStatus,
        verificationStatus = model.verificationStatus,
        category = model.category.takeUnless { it.isEmpty() },
        severity = model.severity,
        code = model.code,
        bodySite = model.bodySite.takeUnless { it.isEmpty() },
        subject = model.subject,
        encounter = model.encounter,
        onset = model.onset,
        abatement = model.abatement,
        recordedDate = model.recordedDate?.value?.toString(),
        _recordedDate = model.recordedDate?.toElement(),
        participant = model.participant.takeUnless { it.isEmpty() },
        stage = model.stage.takeUnless { it.isEmpty() },
        evidence = model.evidence.takeUnless { it.isEmpty() },
        note = model.note.takeUnless { it.isEmpty() },
      )
  }
}
