/*
 * Converts a VisionPrescription to and from a flat serializable form in which each primitive field
 * is split into a raw string and a separate Element carrying its id and extensions. fromModel
 * flattens the model and turns empty lists into null. toModel pairs each string back with its
 * Element to rebuild typed values and turns absent lists into empty ones. patient and prescriber
 * have no defaults, so decoding needs both.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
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
import dev.ohs.fhir.model.r4.VisionPrescription
import kotlinx.serialization.Serializable

@Serializable
internal data class VisionPrescriptionSurrogate(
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
  var status: String? = null,
  var _status: Element? = null,
  var created: String? = null,
  var _created: Element? = null,
  var patient: Reference,
  var encounter: Reference? = null,
  var dateWritten: String? = null,
  var _dateWritten: Element? = null,
  var prescriber: Reference,
  var lensSpecification: List<VisionPrescription.LensSpecification>? = null,
) {
  /**
   * Rebuilds the model by joining each value string with its underscore-prefixed Element. status
   * must be present or the !! throws before any lookup. The !! on each DateTime.of result also
   * makes created and dateWritten required.
   */
  fun toModel(): VisionPrescription {
    return VisionPrescription(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      status = Enumeration.of(
        VisionPrescription.FinancialResourceStatusCodes.fromCode(status!!),
        _status,
      ),
      created = DateTime.of(FhirDateTime.fromString(created), _created)!!,
      patient = patient,
      encounter = encounter,
      dateWritten = DateTime.of(FhirDateTime.fromString(dateWritten), _dateWritten)!!,
      prescriber = prescriber,
      lensSpecification = lensSpecification.orEmpty(),
    )
  }

  companion object {
    /**
     * status, created and dateWritten are read without a safe call on the holder itself, but the
     * inner value may still be null. In that case only the underscore Element is filled.
     */
    fun fromModel(model: VisionPrescription): VisionPrescriptionSurrogate {
      // An empty list becomes null here and returns as an empty list in toModel. For example,
      // identifier = [] gives null and then [] again.
      return VisionPrescriptionSurrogate(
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
        status = model.status.value?.code,
        _status = model.status.toElement(),
        created = model.created.value?.toString(),
        _created = model.created.toElement(),
        patient = model.patient,
        encounter = model.encounter,
        dateWritten = model.dateWritten.value?.toString(),
        _dateWritten = model.dateWritten.toElement(),
        prescriber = model.prescriber,
        lensSpecification = model.lensSpecification.takeIf { it.isNotEmpty() },
      )
    }
  }
}
