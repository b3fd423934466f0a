/*
 * Converts Patient between the model and the flat serializable shape used for JSON. Primitive
 * fields (implicitRules, language, active, gender, birthDate) travel as a raw value plus an
 * underscore Element. The deceased[x] and multipleBirth[x] choice groups are single properties
 * handled by PatientDeceasedSerializer and PatientMultipleBirthSerializer. toModel is used after
 * decoding and fromModel before encoding, and the two mirror each other field by field.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Address
import dev.ohs.fhir.model.r4.Attachment
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.ContactPoint
import dev.ohs.fhir.model.r4.Date
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDate
import dev.ohs.fhir.model.r4.HumanName
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Patient
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.AddressSerializer
import dev.ohs.fhir.model.r4.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ContactPointSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.HumanNameSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.PatientCommunicationSerializer
import dev.ohs.fhir.model.r4.serializers.PatientContactSerializer
import dev.ohs.fhir.model.r4.serializers.PatientDeceasedSerializer
import dev.ohs.fhir.model.r4.serializers.PatientLinkSerializer
import dev.ohs.fhir.model.r4.serializers.PatientMultipleBirthSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4.terminologies.AdministrativeGender
import kotlinx.serialization.Serializable

/**
 * No property is required: each is nullable with a null default, so {} decodes. gender and
 * birthDate are plain strings at this level; they become an AdministrativeGender enumeration and a
 * FhirDate only in toModel. contact, communication and link items are decoded by their own Patient
 * nested-type serializers.
 */
@Serializable
internal data class PatientSurrogate(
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
  var active: Boolean? = null,
  var _active: Element? = null,
  var name: List<@Serializable(with = HumanNameSerializer::class) HumanName>? = null,
  var telecom: List<@Serializable(with = ContactPointSerializer::class) ContactPoint>? = null,
  var gender: String? = null,
  var _gender: Element? = null,
  var birthDate: String? = null,
  var _birthDate: Element? = null,
  @Serializable(with = PatientDeceasedSerializer::class)
  var deceased: Patient.Deceased? = null,
  var address: List<@Serializable(with = AddressSerializer::class) Address>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var maritalStatus: CodeableConcept? = null,
  @Serializable(with = PatientMultipleBirthSerializer::class)
  var multipleBirth: Patient.MultipleBirth? = null,
  var photo: List<@Serializable(with = AttachmentSerializer::class) Attachment>? = null,
  var contact: List<@Serializable(with = PatientContactSerializer::class) Patient.Contact>? = null,
  var communication: List<@Serializable(with = PatientCommunicationSerializer::class) Patient.Communication>? = null,
  var generalPractitioner: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = ReferenceSerializer::class)
  var managingOrganization: Reference? = null,
  var link: List<@Serializable(with = PatientLinkSerializer::class) Patient.Link>? = null,
) {
  // Unlike status in other resources, gender is optional here. When gender is null, let returns
  // null without calling fromCode, so any _gender is not used. birthDate is parsed by
  // FhirDate.fromString before Date.of pairs it with _birthDate. Example: {"gender":"female"}
  // calls fromCode("female") and pairs it with a null Element. The result is an empty name list
  // and active built from two nulls. The full package name on Boolean is needed because a bare
  // Boolean means kotlin.Boolean.
  fun toModel(): Patient =
    Patient(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      active = dev.ohs.fhir.model.r4.Boolean.of(active, _active),
      name = name.orEmpty(),
      telecom = telecom.orEmpty(),
      gender = gender?.let { Enumeration.of(AdministrativeGender.fromCode(it), _gender) },
      birthDate = Date.of(FhirDate.fromString(birthDate), _birthDate),
      deceased = deceased,
      address = address.orEmpty(),
      maritalStatus = maritalStatus,
      multipleBirth = multipleBirth,
      photo = photo.orEmpty(),
      contact = contact.orEmpty(),
      communication = communication.orEmpty(),
      generalPractitioner = generalPractitioner.orEmpty(),
      managingOrganization = managingOrganization,
      link = link.orEmpty(),
    )

  companion object {
    // gender is written as its enumeration code, and birthDate with toString of the FhirDate. Safe
    // calls leave both halves null when these optional primitives are absent. Each of the eleven
    // lists becomes null when empty, which toModel reverses to an empty list. deceased,
    // multipleBirth, maritalStatus and managingOrganization are passed over as they are for their
    // serializers.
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
