/*
 * Maps a whole medication administration resource between the model and a surrogate shaped like
 * its FHIR JSON form. As in FHIR JSON, each primitive is split in two: the plain value under its
 * own name, and its Element (id and extensions) under the same name with a leading underscore.
 * toModel merges each pair back into one typed value and turns missing lists into empty ones.
 * fromModel splits the pairs again and turns empty lists into null, so a round trip keeps list
 * contents and order but not the difference between empty and missing.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Annotation
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.MedicationAdministration
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationAdministrationDosageSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationAdministrationEffectiveSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationAdministrationMedicationSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationAdministrationPerformerSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * medication, subject and effective have no defaults, so decoding fails when any of them is
 * missing. status is nullable here even though toModel requires it. Every list field defaults to
 * null rather than to an empty list, which matches what fromModel writes for an empty list.
 */
@Serializable
internal data class MedicationAdministrationSurrogate(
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
  var instantiates: List<String?>? = null,
  var _instantiates: List<Element?>? = null,
  var partOf: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var status: String? = null,
  var _status: Element? = null,
  var statusReason: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var category: CodeableConcept? = null,
  @Serializable(with = MedicationAdministrationMedicationSerializer::class)
  var medication: MedicationAdministration.Medication,
  @Serializable(with = ReferenceSerializer::class)
  var subject: Reference,
  @Serializable(with = ReferenceSerializer::class)
  var context: Reference? = null,
  var supportingInformation: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = MedicationAdministrationEffectiveSerializer::class)
  var effective: MedicationAdministration.Effective,
  var performer: List<@Serializable(with = MedicationAdministrationPerformerSerializer::class) MedicationAdministration.Performer>? = null,
  var reasonCode: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var reasonReference: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = ReferenceSerializer::class)
  var request: Reference? = null,
  var device: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
  @Serializable(with = MedicationAdministrationDosageSerializer::class)
  var dosage: MedicationAdministration.Dosage? = null,
  var eventHistory: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
) {
  // instantiates pairs values and Elements by position. If both lists are null, the result is
  // empty; otherwise the missing side is padded with nulls to the other's length, the two lists
  // are zipped, and pairs for which Uri.of gives null are dropped. Example: instantiates = ["a",
  // null] with no _instantiates gives the pairs ("a", null) and (null, null). zip stops at the
  // shorter list, so with three values and two Elements the third value is lost. A null status
  // makes the non-null assertion throw NullPointerException.
  fun toModel(): MedicationAdministration =
    MedicationAdministration(
      id = id,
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
      medication = medication,
      subject = subject,
      context = context,
      supportingInformation = supportingInformation.orEmpty(),
      effective = effective,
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
    // The instantiates value list is kept only if at least one entry has a value, and the Element
    // list only if toElement gives at least one non-null. Each kept list has one slot per model
    // entry, so positions still line up for the zip in toModel. Example: two Uris where toElement
    // gives null for the first and e2 for the second produce _instantiates = [null, e2]. status is
    // written as its enumeration's code, and its Element goes to _status.
    fun fromModel(model: MedicationAdministration): MedicationAdministrationSurrogate =
      MedicationAdministrationSurrogate(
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
        instantiates = model.instantiates.map { it.value }.takeIf { it.any { v -> v != null } },
        _instantiates = model.instantiates.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        partOf = model.partOf.takeIf { it.isNotEmpty() },
        status = model.status.value?.code,
        _status = model.status.toElement(),
        statusReason = model.statusReason.takeIf { it.isNotEmpty() },
        category = model.category,
        medication = model.medication,
        subject = model.subject,
        context = model.context,
        supportingInformation = model.supportingInformation.takeIf { it.isNotEmpty() },
        effective = model.effective,
        performer = model.performer.takeIf { it.isNotEmpty() },
        reasonCode = model.reasonCode.takeIf { it.isNotEmpty() },
        reasonReference = model.reasonReference.takeIf { it.isNotEmpty() },
        request = model.request,
        device = model.device.takeIf { it.isNotEmpty() },
        note = model.note.takeIf { it.isNotEmpty() },
        dosage = model.dosage,
        eventHistory = model.eventHistory.takeIf { it.isNotEmpty() },
      )
  }
}
