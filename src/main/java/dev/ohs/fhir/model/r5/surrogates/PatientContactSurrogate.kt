/*
 * Converts a Patient contact between its serialized surrogate and the model. Lists are null in the
 * surrogate when empty and empty in the model when absent. Gender is split into a code string plus
 * an Element, and toModel joins them back into an Enumeration.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Address
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.ContactPoint
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.HumanName
import dev.ohs.fhir.model.r5.Patient
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.AddressSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ContactPointSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.HumanNameSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r5.terminologies.AdministrativeGender
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so any subset of fields decodes; nested types use the
 * serializer named on each property or list element.
 */
@Serializable
internal data class PatientContactSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var relationship: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = HumanNameSerializer::class) var name: HumanName? = null,
  var telecom: List<@Serializable(with = ContactPointSerializer::class) ContactPoint>? = null,
  @Serializable(with = AddressSerializer::class) var address: Address? = null,
  var gender: String? = null,
  var _gender: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var organization: Reference? = null,
  @Serializable(with = PeriodSerializer::class) var period: Period? = null,
) {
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
          // Neither a code nor an Element means no gender at all, rather than an Enumeration that
          // holds nothing.
          null
        } else {
          // An Element alone still yields an Enumeration. With gender null the let is skipped, so
          // an _gender carrying only extensions gives an Enumeration with a null value and that
          // Element. A code present is looked up through AdministrativeGender.fromCode.
          Enumeration.of(gender?.let { AdministrativeGender.fromCode(it) }, _gender)
        },
      organization = organization,
      period = period,
    )

  companion object {
    // gender goes out as the code of the enumeration's value and _gender as its Element. Either
    // can be null on its own, and toModel's two-way check keeps that case.
    fun fromModel(model: Patient.Contact): PatientContactSurrogate =
      PatientContactSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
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
