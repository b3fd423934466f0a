/*
 * Converts a patient's contact entry between the model type Patient.Contact and a flat
 * serializable shape whose fields match its wire form. The surrogate stores gender as two halves,
 * a plain code string plus a sibling _gender Element for its id and extensions, and toModel joins
 * them back into one Enumeration. Lists swap between null here and empty in the model, so
 * fromModel followed by toModel returns the same empty lists.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Address
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.ContactPoint
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.HumanName
import dev.ohs.fhir.model.r4.Patient
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.AddressSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ContactPointSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.HumanNameSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4.terminologies.AdministrativeGender
import kotlinx.serialization.Serializable

/**
 * Each nested model type is given its own serializer through the field and type-argument
 * annotations, rather than being serialized directly.
 */
@Serializable
data class PatientContactSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var relationship: List<@Serializable(CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(HumanNameSerializer::class)
  var name: HumanName? = null,
  var telecom: List<@Serializable(ContactPointSerializer::class) ContactPoint>? = null,
  @Serializable(AddressSerializer::class)
  var address: Address? = null,
  var gender: String? = null,
  var _gender: Element? = null,
  @Serializable(ReferenceSerializer::class)
  var organization: Reference? = null,
  @Serializable(PeriodSerializer::class)
  var period: Period? = null,
) {
  /**
   * Null lists become empty, which is the model's form of "absent". _gender is read even when
   * gender holds no code, so its id and extensions are kept.
   */
  fun toModel(): Patient.Contact {
    return Patient.Contact(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      relationship = relationship ?: emptyList(),
      name = name,
      telecom = telecom ?: emptyList(),
      address = address,
      gender =
        if (gender == null && _gender == null) {
          // Gender is null only when both halves are absent; gender "male" with _gender null still
          // builds an Enumeration.
          null
        } else {
          // With gender null but _gender present, the Enumeration gets a null value and keeps the
          // element data.
          Enumeration.of(gender?.let { AdministrativeGender.fromCode(it) }, _gender)
        },
      organization = organization,
      period = period,
    )
  }

  companion object {
    fun fromModel(model: Patient.Contact): PatientContactSurrogate {
      // run lets the named arguments read the model's properties directly; takeIf turns each empty
      // list into null, the reverse of toModel. A null model gender leaves both gender and _gender
      // null, which toModel maps back to null.
      return model.run {
        PatientContactSurrogate(
          id = id,
          extension = extension.takeIf { it.isNotEmpty() },
          modifierExtension = modifierExtension.takeIf { it.isNotEmpty() },
          relationship = relationship.takeIf { it.isNotEmpty() },
          name = name,
          telecom = telecom.takeIf { it.isNotEmpty() },
          address = address,
          gender = gender?.let { it.value?.code },
          _gender = gender?.toElement(),
          organization = organization,
          period = period,
        )
      }
    }
  }
}
