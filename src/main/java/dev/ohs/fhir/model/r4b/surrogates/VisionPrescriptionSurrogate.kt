/*
 * Converts a VisionPrescription between its domain model and a flat serializable surrogate used
 * for encoding. Each primitive field is split into a plain value property and an
 * underscore-prefixed Element property that carries the primitive's extra element data. toModel
 * joins each pair back into a typed primitive, and fromModel splits them apart. Lists that are
 * empty in the model are stored as null here and become empty lists again on the way back, so list
 * contents survive a round trip.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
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
import dev.ohs.fhir.model.r4b.VisionPrescription
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4b.serializers.VisionPrescriptionLensSpecificationSerializer
import kotlinx.serialization.Serializable

/**
 * Only patient and prescriber lack default values, so kotlinx.serialization treats them as
 * required and decoding fails when either is missing. Every other property may be absent and
 * defaults to null.
 */
@Serializable
public data class VisionPrescriptionSurrogate(
  public var id: String? = null,
  @Serializable(MetaSerializer::class) public var meta: Meta? = null,
  public var implicitRules: String? = null,
  public var _implicitRules: Element? = null,
  public var language: String? = null,
  public var _language: Element? = null,
  @Serializable(NarrativeSerializer::class) public var text: Narrative? = null,
  public var contained: List<Resource>? = null,
  public var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  public var identifier: List<@Serializable(IdentifierSerializer::class) Identifier>? = null,
  public var status: String? = null,
  public var _status: Element? = null,
  public var created: String? = null,
  public var _created: Element? = null,
  @Serializable(ReferenceSerializer::class) public var patient: Reference,
  @Serializable(ReferenceSerializer::class) public var encounter: Reference? = null,
  public var dateWritten: String? = null,
  public var _dateWritten: Element? = null,
  @Serializable(ReferenceSerializer::class) public var prescriber: Reference,
  public var lensSpecification:
    List<
      @Serializable(VisionPrescriptionLensSpecificationSerializer::class)
      VisionPrescription.LensSpecification
    >? =
    null,
) {
  /**
   * Builds the model from the surrogate by pairing each value with its Element sibling through the
   * of factories. The non-null assertions on status and on both DateTime results throw
   * NullPointerException when the status string is absent or when DateTime.of yields null, so
   * those three fields must resolve for conversion to succeed. Null lists become empty lists.
   */
  public fun toModel(): VisionPrescription =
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
      created =
        DateTime.of(
          FhirDateTime.fromString(created),
          _created,
        )!!,
      patient = patient,
      encounter = encounter,
      dateWritten =
        DateTime.of(
          FhirDateTime.fromString(dateWritten),
          _dateWritten,
        )!!,
      prescriber = prescriber,
      lensSpecification = lensSpecification ?: emptyList(),
    )

  /**
   * Holds the reverse conversion so a surrogate can be built straight from a model instance.
   */
  public companion object {
    // Copies each typed primitive's value and its toElement() result into the paired properties.
    // Status is written as its code and the dates as their toString form. Empty lists are replaced
    // with null via takeIf: for example, an empty identifier list yields identifier = null, which
    // toModel turns back into an empty list.
    public fun fromModel(model: VisionPrescription): VisionPrescriptionSurrogate =
      VisionPrescriptionSurrogate(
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
