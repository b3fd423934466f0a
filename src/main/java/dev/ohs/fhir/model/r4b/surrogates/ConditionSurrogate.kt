/*
 * Gives Condition a flat, serializable mirror for kotlinx.serialization and converts between the
 * two forms. Each nested FHIR type is tagged with its own serializer. Primitives such as
 * implicitRules, language and recordedDate are split into a raw value plus an underscore-prefixed
 * Element, following the FHIR JSON convention of carrying a primitive's id and extensions beside
 * its value. Encoding starts from fromModel, which builds a surrogate from a Condition; decoding
 * yields a surrogate that toModel turns back into a Condition. A list the model holds as empty is
 * null in the surrogate and becomes an empty list again in the model.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Condition
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ConditionAbatementSerializer
import dev.ohs.fhir.model.r4b.serializers.ConditionEvidenceSerializer
import dev.ohs.fhir.model.r4b.serializers.ConditionOnsetSerializer
import dev.ohs.fhir.model.r4b.serializers.ConditionStageSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every property except subject has a null default, so decoding input that lacks subject fails
 * with a missing-field error, while any other absent field simply stays null.
 */
@Serializable
internal data class ConditionSurrogate(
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
  @Serializable(with = CodeableConceptSerializer::class) var clinicalStatus: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var verificationStatus: CodeableConcept? = null,
  var category: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var severity: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var code: CodeableConcept? = null,
  var bodySite: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = ReferenceSerializer::class) var subject: Reference,
  @Serializable(with = ReferenceSerializer::class) var encounter: Reference? = null,
  @Serializable(with = ConditionOnsetSerializer::class) var onset: Condition.Onset? = null,
  @Serializable(with = ConditionAbatementSerializer::class) var abatement: Condition.Abatement? = null,
  var recordedDate: String? = null,
  var _recordedDate: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var recorder: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) var asserter: Reference? = null,
  var stage: List<@Serializable(with = ConditionStageSerializer::class) Condition.Stage>? = null,
  var evidence: List<@Serializable(with = ConditionEvidenceSerializer::class) Condition.Evidence>? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
) {
  // Rebuilds the model by joining each split primitive with its Element through that type's of
  // factory, and by replacing every null list with an empty one, so a decoded Condition never
  // holds null collections. The recordedDate text is parsed with FhirDateTime.fromString before it
  // is joined with _recordedDate.
  fun toModel(): Condition = Condition(
    id = id,
    meta = meta,
    implicitRules = Uri.of(implicitRules, _implicitRules),
    language = Code.of(language, _language),
    text = text,
    contained = contained ?: emptyList(),
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    identifier = identifier ?: emptyList(),
    clinicalStatus = clinicalStatus,
    verificationStatus = verificationStatus,
    category = category ?: emptyList(),
    severity = severity,
    code = code,
    bodySite = bodySite ?: emptyList(),
    subject = subject,
    encounter = encounter,
    onset = onset,
    abatement = abatement,
    recordedDate = DateTime.of(FhirDateTime.fromString(recordedDate), _recordedDate),
    recorder = recorder,
    asserter = asserter,
    stage = stage ?: emptyList(),
    evidence = evidence ?: emptyList(),
    note = note ?: emptyList(),
  )

  // Holds the reverse conversion, so a surrogate can be built from a Condition without an existing
  // surrogate instance.
  companion object {
    // Splits each primitive by reading its value for the plain field and calling toElement for the
    // underscore field; when the primitive is null, both halves are null. For example, a Condition
    // with category = emptyList() and no language gives category = null, language = null and
    // _language = null, and toModel later turns that null category back into an empty list.
    fun fromModel(model: Condition): ConditionSurrogate {
      // recordedDate is written as the string form of its value, which toModel feeds to
      // FhirDateTime.fromString, so that text must stay parseable for a round trip to keep the
      // date.
      return ConditionSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        text = model.text,
        contained = if (model.contained.isNullOrEmpty()) null else model.contained,
        extension = if (model.extension.isNullOrEmpty()) null else model.extension,
        modifierExtension = if (model.modifierExtension.isNullOrEmpty()) null else model.modifierExtension,
        identifier = if (model.identifier.isNullOrEmpty()) null else model.identifier,
        clinicalStatus = model.clinicalStatus,
        verificationStatus = model.verificationStatus,
        category = if (model.category.isNullOrEmpty()) null else model.category,
        severity = model.severity,
        code = model.code,
        bodySite = if (model.bodySite.isNullOrEmpty()) null else model.bodySite,
        subject = model.subject,
        encounter = model.encounter,
        onset = model.onset,
        abatement = model.abatement,
        recordedDate = model.recordedDate?.value?.toString(),
        _recordedDate = model.recordedDate?.toElement(),
        recorder = model.recorder,
        asserter = model.asserter,
        stage = if (model.stage.isNullOrEmpty()) null else model.stage,
        evidence = if (model.evidence.isNullOrEmpty()) null else model.evidence,
        note = if (model.note.isNullOrEmpty()) null else model.note,
      )
    }
  }
}
