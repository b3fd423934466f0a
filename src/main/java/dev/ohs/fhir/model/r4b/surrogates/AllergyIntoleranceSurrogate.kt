/*
 * Gives AllergyIntolerance a serializable shape in which primitives are split into a value and an
 * underscore-prefixed Element, enumerations are carried as code strings, and lists may be null.
 * toModel rebuilds the model and fromModel takes it apart, with empty lists on one side matching
 * null lists on the other. The repeating enumeration category is the one property kept as two
 * parallel lists, category and _category, joined position by position.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.AllergyIntolerance
import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.Serializable

/**
 * All properties default to null, and patient is the only one toModel insists on.
 */
@Serializable
data class AllergyIntoleranceSurrogate(
  var id: String? = null,
  var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var identifier: List<Identifier>? = null,
  var clinicalStatus: CodeableConcept? = null,
  var verificationStatus: CodeableConcept? = null,
  var type: String? = null,
  var _type: Element? = null,
  var category: List<String?>? = null,
  var _category: List<Element?>? = null,
  var criticality: String? = null,
  var _criticality: Element? = null,
  var code: CodeableConcept? = null,
  var patient: Reference? = null,
  var encounter: Reference? = null,
  var onset: AllergyIntolerance.Onset? = null,
  var recordedDate: String? = null,
  var _recordedDate: Element? = null,
  var recorder: Reference? = null,
  var asserter: Reference? = null,
  var lastOccurrence: String? = null,
  var _lastOccurrence: Element? = null,
  var note: List<Annotation>? = null,
  var reaction: List<AllergyIntolerance.Reaction>? = null,
) {
  /**
   * type and criticality are converted only when their code string is present (?.let), so a lone
   * _type or _criticality element without a code is dropped. category walks indices up to the
   * longer of its two lists. With category of size 2 and _category of size 3, i runs 0 until 3,
   * and index 2 pairs a null code with _category[2], since getOrNull returns null past the end.
   * patient goes through !!, so a missing patient throws NullPointerException.
   */
  fun toModel(): AllergyIntolerance = AllergyIntolerance(
    id = this@AllergyIntoleranceSurrogate.id,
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
    category = (0 until maxOf(category?.size ?: 0, _category?.size ?: 0)).map { i -> Enumeration.of(category?.getOrNull(i)?.let { AllergyIntolerance.AllergyIntoleranceCategory.fromCode(it) }, _category?.getOrNull(i)) },
    criticality = criticality?.let { Enumeration.of(AllergyIntolerance.AllergyIntoleranceCriticality.fromCode(it), _criticality) },
    code = code,
    patient = patient!!,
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
    // Reverses toModel. category and _category are each mapped from the full model list, so both
    // have the same length and keep positions aligned. takeIf replaces either list with null when
    // every entry is null; for example, if every toElement result is null, _category becomes null
    // while category keeps its codes. Empty model lists become null through ifEmpty.
    fun fromModel(model: AllergyIntolerance): AllergyIntoleranceSurrogate = AllergyIntoleranceSurrogate(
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
      clinicalStatus = model.clinicalStatus,
      verificationStatus = model.verificationStatus,
      type = model.type?.value?.code,
      _type = model.type?.toElement(),
      category = model.category.map { it.value?.code }.takeIf { l -> l.any { it != null } },
      _category = model.category.map { it.toElement() }.takeIf { l -> l.any { it != null } },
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
      note = model.note.ifEmpty { null },
      reaction = model.reaction.ifEmpty { null },
    )
  }
}
