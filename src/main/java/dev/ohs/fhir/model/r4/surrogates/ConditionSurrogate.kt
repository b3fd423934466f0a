/*
 * Converts a Condition to and from a flat shape that kotlinx.serialization can encode. Each
 * primitive field is split into a raw string value and an Element in the underscore-prefixed field
 * beside it. Empty lists are stored as null. fromModel flattens a Condition into this shape before
 * encoding. toModel rebuilds it after decoding, joining each value with its Element and turning
 * absent lists back into empty ones.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Annotation
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Condition
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import kotlinx.serialization.Serializable

/**
 * subject is the only property without a default, so decoding fails when the input has no subject,
 * while every other field may be missing.
 */
@Serializable
internal data class ConditionSurrogate(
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
  var category: List<CodeableConcept>? = null,
  var severity: CodeableConcept? = null,
  var code: CodeableConcept? = null,
  var bodySite: List<CodeableConcept>? = null,
  var subject: Reference,
  var encounter: Reference? = null,
  var onset: Condition.Onset? = null,
  var abatement: Condition.Abatement? = null,
  var recordedDate: String? = null,
  var _recordedDate: Element? = null,
  var recorder: Reference? = null,
  var asserter: Reference? = null,
  var stage: List<Condition.Stage>? = null,
  var evidence: List<Condition.Evidence>? = null,
  var note: List<Annotation>? = null
) {
  /**
   * Each null list becomes emptyList(), so the model never holds null lists. Each value and
   * Element pair is passed to its type's of factory (Uri, Code, DateTime). recordedDate is first
   * parsed with FhirDateTime.fromString.
   */
  fun toModel(): Condition {
    // Arguments are positional, so their order must match Condition's constructor. Several
    // neighbours share a type, such as clinicalStatus and verificationStatus, and a swap would
    // still compile.
    return Condition(
      id,
      meta,
      Uri.of(implicitRules, _implicitRules),
      Code.of(language, _language),
      text,
      contained ?: emptyList(),
      extension ?: emptyList(),
      modifierExtension ?: emptyList(),
      identifier ?: emptyList(),
      clinicalStatus,
      verificationStatus,
      category ?: emptyList(),
      severity,
      code,
      bodySite ?: emptyList(),
      subject,
      encounter,
      onset,
      abatement,
      DateTime.of(FhirDateTime.fromString(recordedDate), _recordedDate),
      recorder,
      asserter,
      stage ?: emptyList(),
      evidence ?: emptyList(),
      note ?: emptyList()
    )
  }

  companion object {
    /**
     * takeIf { it.isNotEmpty() } stores an empty list as null. For example, a model whose category
     * is empty yields category = null here, and toModel turns that back into emptyList(). Each
     * primitive is split into value and toElement(), and recordedDate's value is written with
     * toString().
     */
    fun fromModel(model: Condition): ConditionSurrogate {
      return ConditionSurrogate(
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
        category = model.category.takeIf { it.isNotEmpty() },
        severity = model.severity,
        code = model.code,
        bodySite = model.bodySite.takeIf { it.isNotEmpty() },
        subject = model.subject,
        encounter = model.encounter,
        onset = model.onset,
        abatement = model.abatement,
        recordedDate = model.recordedDate?.value?.toString(),
        _recordedDate = model.recordedDate?.toElement(),
        recorder = model.recorder,
        asserter = model.asserter,
        stage = model.stage.takeIf { it.isNotEmpty() },
        evidence = model.evidence.takeIf { it.isNotEmpty() },
        note = model.note.takeIf { it.isNotEmpty() }
      )
    }
  }
}
