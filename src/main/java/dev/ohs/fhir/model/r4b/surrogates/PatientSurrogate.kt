/*
 * Converts a Patient to and from a flat serializable form whose properties follow the serialized
 * layout, with each primitive split into a raw value field and an underscore-prefixed Element
 * field. fromModel flattens a Patient into this form, and toModel rebuilds it, joining each value
 * with its Element through that type's of factory. Empty lists are stored as null and come back as
 * empty lists. Nested values such as meta, text, deceased and references pass through unchanged
 * both ways.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Address
import dev.ohs.fhir.model.r4b.Attachment
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.ContactPoint
import dev.ohs.fhir.model.r4b.Date
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDate
import dev.ohs.fhir.model.r4b.HumanName
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Patient
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.terminologies.AdministrativeGender
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so any field may be absent when decoding; no checks are applied
 * to the values.
 */
@Serializable
data class PatientSurrogate(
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
  var active: Boolean? = null,
  var _active: Element? = null,
  var name: List<HumanName>? = null,
  var telecom: List<ContactPoint>? = null,
  var gender: String? = null,
  var _gender: Element? = null,
  var birthDate: String? = null,
  var _birthDate: Element? = null,
  var deceased: Patient.Deceased? = null,
  var address: List<Address>? = null,
  var maritalStatus: CodeableConcept? = null,
  var multipleBirth: Patient.MultipleBirth? = null,
  var photo: List<Attachment>? = null,
  var contact: List<Patient.Contact>? = null,
  var communication: List<Patient.Communication>? = null,
  var generalPractitioner: List<Reference>? = null,
  var managingOrganization: Reference? = null,
  var link: List<Patient.Link>? = null,
) {

  /**
   * Builds the Patient by position, so the argument order must match the Patient constructor. Null
   * lists become empty lists. Gender is converted only when its code string is present, by looking
   * it up with AdministrativeGender.fromCode; when gender is null the result is null and _gender
   * is not read. The birth date text is parsed with FhirDate.fromString before it is paired with
   * _birthDate.
   */
  fun toModel(): Patient =
    Patient(
      id,
      meta,
      Uri.of(implicitRules, _implicitRules),
      Code.of(language, _language),
      text,
      contained ?: listOf(),
      extension ?: listOf(),
      modifierExtension ?: listOf(),
      identifier ?: listOf(),
      dev.ohs.fhir.model.r4b.Boolean.of(active, _active),
      name ?: listOf(),
      telecom ?: listOf(),
      gender?.let { Enumeration.of(AdministrativeGender.fromCode(it), _gender) },
      Date.of(FhirDate.fromString(birthDate), _birthDate),
      deceased,
      address ?: listOf(),
      maritalStatus,
      multipleBirth,
      photo ?: listOf(),
      contact ?: listOf(),
      communication ?: listOf(),
      generalPractitioner ?: listOf(),
      managingOrganization,
      link ?: listOf(),
    )

  /**
   * Holds the model-to-surrogate direction, the inverse of toModel.
   */
  companion object {
    // Each primitive wrapper is split by ?.value into the raw field and ?.toElement() into the
    // underscore field, so an absent wrapper leaves both null. Gender keeps only its code string
    // and birth date its toString text, which toModel parses back. Each list passes through takeIf
    // { it.isNotEmpty() }: an empty name list becomes null here and listOf() again in toModel.
    fun fromModel(model: Patient): PatientSurrogate =
      PatientSurrogate(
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
        active = model.active?.value,
        _active = model.active?.toElement(),
        name = model.name.takeIf { it.isNotEmpty() },
        telecom = model.telecom.takeIf { it.isNotEmpty() },
        gender = model.gender?.value?.code,
        _gender = model.gender?.toElement(),
        birthDate = model.birthDate?.value?.toString(),
        _birthDate = model.birthDate?.toElement(),
        deceased = model.deceased,
        address = model.address.takeIf { it.isNotEmpty() },
        maritalStatus = model.maritalStatus,
        multipleBirth = model.multipleBirth,
        photo = model.photo.takeIf { it.isNotEmpty() },
        contact = model.contact.takeIf { it.isNotEmpty() },
        communication = model.communication.takeIf { it.isNotEmpty() },
        generalPractitioner = model.generalPractitioner.takeIf { it.isNotEmpty() },
        managingOrganization = model.managingOrganization,
        link = model.link.takeIf { it.isNotEmpty() },
      )
  }
}
