/*
 * Maps a MedicationAdministration resource to and from a serializable surrogate. Primitive fields
 * are split into a raw value and an underscore-prefixed Element. Complex and choice fields such as
 * medication, effective and dosage are carried as model objects. toModel joins the primitives back
 * through their of factories and enforces the required fields. fromModel splits them again and
 * stores empty lists as null.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.MedicationAdministration
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a decoder accepts input that lacks any of them. The required
 * ones are checked only when toModel runs.
 */
@Serializable
data class MedicationAdministrationSurrogate(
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
  var instantiates: List<String?>? = null,
  var _instantiates: List<Element?>? = null,
  var partOf: List<Reference>? = null,
  var status: String? = null,
  var _status: Element? = null,
  var statusReason: List<CodeableConcept>? = null,
  var category: CodeableConcept? = null,
  var medication: MedicationAdministration.Medication? = null,
  var subject: Reference? = null,
  var context: Reference? = null,
  var supportingInformation: List<Reference>? = null,
  var effective: MedicationAdministration.Effective? = null,
  var performer: List<MedicationAdministration.Performer>? = null,
  var reasonCode: List<CodeableConcept>? = null,
  var reasonReference: List<Reference>? = null,
  var request: Reference? = null,
  var device: List<Reference>? = null,
  var note: List<Annotation>? = null,
  var dosage: MedicationAdministration.Dosage? = null,
  var eventHistory: List<Reference>? = null,
) {
  /**
   * status, medication, subject and effective are required, and each !! throws a
   * NullPointerException when its field was missing. status is resolved through
   * MedicationAdministrationStatus.fromCode before Enumeration.of wraps it with _status.
   * instantiates is rebuilt by index: a null side becomes a list of nulls matching the other
   * list's size, zip stops at the shorter list, and pairs for which Uri.of returns null are
   * dropped. Two URIs with _instantiates null give two pairs, each with a null Element.
   */
  fun toModel(): MedicationAdministration = MedicationAdministration(
    id = this@MedicationAdministrationSurrogate.id,
    meta = meta,
    implicitRules = Uri.of(implicitRules, _implicitRules),
    language = Code.of(language, _language),
    text = text,
    contained = contained.orEmpty(),
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    identifier = identifier.orEmpty(),
    instantiates = if (instantiates == null && _instantiates == null) emptyList() else (instantiates ?: List(_instantiates!!.size) { null }).zip(_instantiates ?: List(instantiates!!.size) { null }).mapNotNull { (v, e) -> Uri.of(v, e) },
    partOf = partOf.orEmpty(),
    status = Enumeration.of(MedicationAdministration.MedicationAdministrationStatus.fromCode(status!!), _status),
    statusReason = statusReason.orEmpty(),
    category = category,
    medication = medication!!,
    subject = subject!!,
    context = context,
    supportingInformation = supportingInformation.orEmpty(),
    effective = effective!!,
    performer = performer.orEmpty(),
    reasonCode = reasonCode.orEmpty(),
    reasonReference = reasonReference.orEmpty(),
    request = request,
    device = device.orEmpty(),
    note = note.orEmpty(),
    dosage = dosage,
    eventHistory = eventHistory.orEmpty(),
  )

  companion object {
    // The model's status is non-null, so it is read without a safe call. instantiates is split
    // into parallel value and Element lists, and each list becomes null when all its entries are
    // null. This keeps the index pairing in toModel aligned.
    fun fromModel(model: MedicationAdministration): MedicationAdministrationSurrogate = MedicationAdministrationSurrogate(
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
      instantiates = model.instantiates.map { it.value }.takeIf { l -> l.any { it != null } },
      _instantiates = model.instantiates.map { it.toElement() }.takeIf { l -> l.any { it != null } },
      partOf = model.partOf.ifEmpty { null },
      status = model.status.value?.code,
      _status = model.status.toElement(),
      statusReason = model.statusReason.ifEmpty { null },
      category = model.category,
      medication = model.medication,
      subject = model.subject,
      context = model.context,
      supportingInformation = model.supportingInformation.ifEmpty { null },
      effective = model.effective,
      performer = model.performer.ifEmpty { null },
      reasonCode = model.reasonCode.ifEmpty { null },
      reasonReference = model.reasonReference.ifEmpty { null },
      request = model.request,
      device = model.device.ifEmpty { null },
      note = model.note.ifEmpty { null },
      dosage = model.dosage,
      eventHistory = model.eventHistory.ifEmpty { null },
    )
  }
}
