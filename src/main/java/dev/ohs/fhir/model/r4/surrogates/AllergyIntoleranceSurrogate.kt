/*
 * Converts between the AllergyIntolerance model and a flat serializable shape that
 * kotlinx.serialization reads and writes. On decoding, the surrogate is filled and toModel then
 * builds the model. On encoding, fromModel flattens the model before it is written. Each primitive
 * is held as a raw value plus a matching underscore field with its Element data, and complex
 * members go through the serializers named in the annotations. Lists are null here when absent and
 * empty in the model, and the two methods convert between those forms.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.AllergyIntolerance
import dev.ohs.fhir.model.r4.Annotation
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
import dev.ohs.fhir.model.r4.serializers.AllergyIntoleranceOnsetSerializer
import dev.ohs.fhir.model.r4.serializers.AllergyIntoleranceReactionSerializer
import dev.ohs.fhir.model.r4.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null except patient, which has no default. Input without a patient
 * therefore fails during decoding with a missing-field error from kotlinx.serialization.
 */
@Serializable
internal data class AllergyIntoleranceSurrogate(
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
  @Serializable(with = CodeableConceptSerializer::class)
  var clinicalStatus: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var verificationStatus: CodeableConcept? = null,
  var type: String? = null,
  var _type: Element? = null,
  var category: List<String?>? = null,
  var _category: List<Element?>? = null,
  var criticality: String? = null,
  var _criticality: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var code: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  var patient: Reference,
  @Serializable(with = ReferenceSerializer::class)
  var encounter: Reference? = null,
  @Serializable(with = AllergyIntoleranceOnsetSerializer::class)
  var onset: AllergyIntolerance.Onset? = null,
  var recordedDate: String? = null,
  var _recordedDate: Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  var recorder: Reference? = null,
  @Serializable(with = ReferenceSerializer::class)
  var asserter: Reference? = null,
  var lastOccurrence: String? = null,
  var _lastOccurrence: Element? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
  var reaction: List<@Serializable(with = AllergyIntoleranceReactionSerializer::class) AllergyIntolerance.Reaction>? = null,
) {
  // Builds the model by pairing each raw value with its underscore Element through the typed of()
  // factories, replacing null lists with empty ones and parsing recordedDate and lastOccurrence
  // with FhirDateTime.fromString. type and criticality become Enumerations only when their code
  // string is present; a null code gives a null model field whatever the underscore field holds.
  // category is aligned by index. When the code list is absent, a list of nulls as long as
  // _category stands in, and each index takes the Element at the same index or null. For example,
  // category [food, medication] with _category null gives two entries without Elements, while
  // category null with a one-entry _category gives one entry with no code. Elements beyond the
  // length of category are ignored.
  fun toModel(): AllergyIntolerance =
    AllergyIntolerance(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      clinicalStatus = clinicalStatus,
      verificationStatus = verificationStatus,
      type = type?.let { Enumeration.of(AllergyIntolerance.AllergyIntoleranceType.fromCode(it), _type) },
      category = (category ?: List(_category?.size ?: 0) { null }).mapIndexed { i, v -> Enumeration.of(v?.let { AllergyIntolerance.AllergyIntoleranceCategory.fromCode(it) }, _category?.getOrNull(i)) },
      criticality = criticality?.let { Enumeration.of(AllergyIntolerance.AllergyIntoleranceCriticality.fromCode(it), _criticality) },
      code = code,
      patient = patient,
      encounter = encounter,
      onset = onset,
      recordedDate = DateTime.of(FhirDateTime.fromString(recordedDate), _recordedDate),
      recorder = recorder,
      asserter = asserter,
      lastOccurrence = DateTime.of(FhirDateTime.fromString(lastOccurrence), _lastOccurrence),
      note = note.orEmpty(),
      reaction = reaction.orEmpty(),
    )

  companion object {
    // Flattens the model for encoding. Each primitive is split into its value and toElement(),
    // enumerations are written as their code strings, and dates are written as toString() of the
    // held value, which toModel reads back through FhirDateTime.fromString. Empty lists become
    // null. category is kept whenever the model list is non-empty, but _category is kept only if
    // at least one entry has a non-null Element, so categories without Element data write no
    // _category at all.
    fun fromModel(model: AllergyIntolerance): AllergyIntoleranceSurrogate =
      AllergyIntoleranceSurrogate(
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
        clinicalStatus = model.clinicalStatus,
        verificationStatus = model.verificationStatus,
        type = model.type?.value?.code,
        _type = model.type?.toElement(),
        category = model.category.map { it.value?.code }.takeIf { it.isNotEmpty() },
        _category = model.category.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        criticality = model.criticality?.value?.code,
        _criticality = model.criticality?.toElement(),
        code = model.code,
        patient = model.patient,
        encounter = model.encounter,
        onset = model.onset,
        recordedDate = model.recordedDate?.value?.toString(),
        _recordedDate = model.recordedDate?.toElement(),
        recorder = model.recorder,
        asserter = model.asserter,
        lastOccurrence = model.lastOccurrence?.value?.toString(),
        _lastOccurrence = model.lastOccurrence?.toElement(),
        note = model.note.takeIf { it.isNotEmpty() },
        reaction = model.reaction.takeIf { it.isNotEmpty() },
      )
  }
}
