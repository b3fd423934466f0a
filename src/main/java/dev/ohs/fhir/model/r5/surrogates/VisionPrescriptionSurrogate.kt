/*
 * Converts a VisionPrescription to and from a flat serializable shape that follows FHIR JSON's
 * layout, where each primitive is split into a raw value field and an underscore-prefixed Element
 * sibling holding its id and extensions. fromModel flattens the model; toModel rebuilds it. The
 * two directions are paired: empty model lists become null here, and toModel turns null lists back
 * into empty ones.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.VisionPrescription
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.VisionPrescriptionLensSpecificationSerializer
import kotlinx.serialization.Serializable

/**
 * Primitive-backed fields are kept as plain strings beside their underscore Element partner.
 * patient and prescriber have no default, so decoding requires both to be present.
 */
@Serializable
internal data class VisionPrescriptionSurrogate(
  var id: String? = null,
  @Serializable(MetaSerializer::class) var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(NarrativeSerializer::class) var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var identifier: List<@Serializable(IdentifierSerializer::class) Identifier>? = null,
  var status: String? = null,
  var _status: Element? = null,
  var created: String? = null,
  var _created: Element? = null,
  @Serializable(ReferenceSerializer::class) var patient: Reference,
  @Serializable(ReferenceSerializer::class) var encounter: Reference? = null,
  var dateWritten: String? = null,
  var _dateWritten: Element? = null,
  @Serializable(ReferenceSerializer::class) var prescriber: Reference,
  var lensSpecification:
    List<@Serializable(VisionPrescriptionLensSpecificationSerializer::class) VisionPrescription.LensSpecification>? =
    null,
) {
  /**
   * Each primitive is rebuilt by combining its string with its underscore Element through the
   * matching type's of factory. status is forced non-null with !!, so input without a status
   * throws before fromCode is reached. The DateTime.of results for created and dateWritten are
   * also forced non-null, so those two values must come out present. Null lists become empty
   * lists.
   */
  fun toModel(): VisionPrescription =
    VisionPrescription(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained ?: emptyList(),
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      identifier = identifier ?: emptyList(),
      status =
        Enumeration.of(
          VisionPrescription.FinancialResourceStatusCodes.fromCode(status!!),
          _status,
        ),
      created = DateTime.of(FhirDateTime.fromString(created), _created)!!,
      patient = patient,
      encounter = encounter,
      dateWritten = DateTime.of(FhirDateTime.fromString(dateWritten), _dateWritten)!!,
      prescriber = prescriber,
      lensSpecification = lensSpecification ?: emptyList(),
    )

  companion object {
    // Reverses toModel: each primitive yields its value (for status, the enum's code, which
    // fromCode reads back) and its toElement() metadata as separate fields. Empty lists become
    // null to match the null defaults, so a round trip gives back empty lists.
    fun fromModel(model: VisionPrescription): VisionPrescriptionSurrogate =
      VisionPrescriptionSurrogate(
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
        status = model.status.value?.code,
        _status = model.status.toElement(),
        created = model.created.value?.toString(),
        _created = model.created.toElement(),
        patient = model.patient,
        encounter = model.encounter,
        dateWritten = model.dateWritten.value?.toString(),
        _dateWritten = model.dateWritten.toElement(),
        prescriber = model.prescriber,
        lensSpecification = model.lensSpecification.ifEmpty { null },
      )
  }
}
