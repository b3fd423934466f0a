/*
 * Maps a MedicationStatement resource to and from a serializable surrogate. Primitive fields are
 * split into a raw value and an underscore-prefixed Element, and complex and choice fields such as
 * medication, effective and dosage are carried as model objects. toModel joins the primitives back
 * through their of factories, turns null lists into empty ones and enforces the required fields.
 * fromModel reverses each step.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Dosage
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.MedicationStatement
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so input that lacks any of them still decodes. Required fields
 * are checked only when toModel runs.
 */
@Serializable
data class MedicationStatementSurrogate(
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
  var basedOn: List<Reference>? = null,
  var partOf: List<Reference>? = null,
  var status: String? = null,
  var _status: Element? = null,
  var statusReason: List<CodeableConcept>? = null,
  var category: CodeableConcept? = null,
  var medication: MedicationStatement.Medication? = null,
  var subject: Reference? = null,
  var context: Reference? = null,
  var effective: MedicationStatement.Effective? = null,
  var dateAsserted: String? = null,
  var _dateAsserted: Element? = null,
  var informationSource: Reference? = null,
  var derivedFrom: List<Reference>? = null,
  var reasonCode: List<CodeableConcept>? = null,
  var reasonReference: List<Reference>? = null,
  var note: List<Annotation>? = null,
  var dosage: List<Dosage>? = null,
) {
  /**
   * status, medication and subject are required, and each !! throws a NullPointerException when
   * its field was missing; effective may stay null. status is resolved through
   * MedicationStatementStatus.fromCode and wrapped with _status. dateAsserted is parsed by
   * FhirDateTime.fromString before DateTime.of joins it with its Element.
   */
  fun toModel(): MedicationStatement = MedicationStatement(
    id = this@MedicationStatementSurrogate.id,
    meta = meta,
    implicitRules = Uri.of(implicitRules, _implicitRules),
    language = Code.of(language, _language),
    text = text,
    contained = contained.orEmpty(),
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    identifier = identifier.orEmpty(),
    basedOn = basedOn.orEmpty(),
    partOf = partOf.orEmpty(),
    status = Enumeration.of(MedicationStatement.MedicationStatementStatus.fromCode(status!!), _status),
    statusReason = statusReason.orEmpty(),
    category = category,
    medication = medication!!,
    subject = subject!!,
    context = context,
    effective = effective,
    dateAsserted = DateTime.of(FhirDateTime.fromString(dateAsserted), _dateAsserted),
    informationSource = informationSource,
    derivedFrom = derivedFrom.orEmpty(),
    reasonCode = reasonCode.orEmpty(),
    reasonReference = reasonReference.orEmpty(),
    note = note.orEmpty(),
    dosage = dosage.orEmpty(),
  )

  companion object {
    // The model's status is non-null, so it is read without a safe call. dateAsserted is written
    // from the toString of its value, which toModel parses again. Every empty list is stored as
    // null.
    fun fromModel(model: MedicationStatement): MedicationStatementSurrogate = MedicationStatementSurrogate(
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
      basedOn = model.basedOn.ifEmpty { null },
      partOf = model.partOf.ifEmpty { null },
      status = model.status.value?.code,
      _status = model.status.toElement(),
      statusReason = model.statusReason.ifEmpty { null },
      category = model.category,
      medication = model.medication,
      subject = model.subject,
      context = model.context,
      effective = model.effective,
      dateAsserted = model.dateAsserted?.value?.toString(),
      _dateAsserted = model.dateAsserted?.toElement(),
      informationSource = model.informationSource,
      derivedFrom = model.derivedFrom.ifEmpty { null },
      reasonCode = model.reasonCode.ifEmpty { null },
      reasonReference = model.reasonReference.ifEmpty { null },
      note = model.note.ifEmpty { null },
      dosage = model.dosage.ifEmpty { null },
    )
  }
}
