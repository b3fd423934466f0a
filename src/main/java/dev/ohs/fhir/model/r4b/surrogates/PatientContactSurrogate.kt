/*
 * Converts a patient contact between the Patient.Contact model and a flat serializable shape that
 * mirrors its JSON layout. toModel turns absent lists into empty lists and rebuilds gender from a
 * code string plus an optional companion element. fromModel does the reverse, turning empty lists
 * back into null and splitting gender into those two fields.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Address
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.ContactPoint
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.HumanName
import dev.ohs.fhir.model.r4b.Patient
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.AddressSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ContactPointSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.HumanNameSerializer
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4b.terminologies.AdministrativeGender
import kotlinx.serialization.Serializable

/**
 * Gender is held as two fields, following the FHIR JSON convention: gender carries the code, and
 * _gender carries the primitive's id and extensions.
 */
@Serializable
internal data class PatientContactSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension:
    List<@Serializable(ExtensionSerializer::class) Extension>? =
    null,
  var relationship:
    List<@Serializable(CodeableConceptSerializer::class) CodeableConcept>? =
    null,
  var name: @Serializable(HumanNameSerializer::class) HumanName? = null,
  var telecom: List<@Serializable(ContactPointSerializer::class) ContactPoint>? =
    null,
  var address: @Serializable(AddressSerializer::class) Address? = null,
  var gender: String? = null,
  var _gender: Element? = null,
  var organization: @Serializable(ReferenceSerializer::class) Reference? = null,
  var period: @Serializable(PeriodSerializer::class) Period? = null
) {
  /**
   * A null list and an empty list both become an empty list, so the model never sees null
   * collections.
   */
  fun toModel(): Patient.Contact =
    Patient.Contact(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      relationship = relationship.orEmpty(),
      name = name,
      telecom = telecom.orEmpty(),
      address = address,
      gender =
        if (gender == null && _gender == null) {
          // Gender stays null only when both the code and its element are absent; a code alone
          // gives an Enumeration with a null element.
          null
        } else {
          // A _gender element is kept even without a gender code.
          Enumeration.of(
            gender?.let { AdministrativeGender.fromCode(it) },
            _gender,
          )
        },
      organization = organization,
      period = period,
    )

  companion object {
    // Each empty list maps to null, and a null model gender leaves both gender and _gender null,
    // so toModel rebuilds the same contact.
    fun fromModel(model: Patient.Contact): PatientContactSurrogate =
      PatientContactSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension =
          model.modifierExtension.ifEmpty { null },
        relationship = model.relationship.ifEmpty { null },
        name = model.name,
        telecom = model.telecom.ifEmpty { null },
        address = model.address,
        gender = model.gender?.value?.code,
        _gender = model.gender?.toElement(),
        organization = model.organization,
        period = model.period,
      )
  }
}
