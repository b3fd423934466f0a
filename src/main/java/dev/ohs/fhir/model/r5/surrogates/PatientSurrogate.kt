/*
 * Converts a Patient model to and from a flat serializable shape, and back. In that shape each
 * primitive is split into two fields: a raw value such as implicitRules, and an
 * underscore-prefixed Element companion such as _implicitRules. Complex fields are converted by
 * the serializers named in their annotations. fromModel builds the surrogate from a Patient before
 * encoding. toModel rebuilds the Patient after decoding, so the two methods are used as a pair.
 * Lists pass through null on the surrogate side and become empty lists on the model side.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Address
import dev.ohs.fhir.model.r5.Attachment
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.ContactPoint
import dev.ohs.fhir.model.r5.Date
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDate
import dev.ohs.fhir.model.r5.HumanName
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Patient
import dev.ohs.fhir.model.r5.Patient.Communication
import dev.ohs.fhir.model.r5.Patient.Contact
import dev.ohs.fhir.model.r5.Patient.Deceased
import dev.ohs.fhir.model.r5.Patient.Link
import dev.ohs.fhir.model.r5.Patient.MultipleBirth
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.AddressSerializer
import dev.ohs.fhir.model.r5.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ContactPointSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.HumanNameSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.PatientCommunicationSerializer
import dev.ohs.fhir.model.r5.serializers.PatientContactSerializer
import dev.ohs.fhir.model.r5.serializers.PatientDeceasedSerializer
import dev.ohs.fhir.model.r5.serializers.PatientLinkSerializer
import dev.ohs.fhir.model.r5.serializers.PatientMultipleBirthSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r5.terminologies.AdministrativeGender
import kotlinx.serialization.Serializable

/** Serializable form of [Patient] that keeps primitive values and their elements apart. */
@Serializable
internal data class PatientSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class) var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class) var text: Narrative? = null,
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
  @Serializable(with = PatientDeceasedSerializer::class) var deceased: Deceased? = null,
  var address: List<@Serializable(with = AddressSerializer::class) Address>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var maritalStatus: CodeableConcept? = null,
  @Serializable(with = PatientMultipleBirthSerializer::class)
  var multipleBirth: MultipleBirth? = null,
  var photo: List<@Serializable(with = AttachmentSerializer::class) Attachment>? = null,
  var contact: List<@Serializable(with = PatientContactSerializer::class) Contact>? = null,
  var communication: List<@Serializable(with = PatientCommunicationSerializer::class) Communication>? = null,
  var generalPractitioner: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = ReferenceSerializer::class)
  var managingOrganization: Reference? = null,
  var link: List<@Serializable(with = PatientLinkSerializer::class) Link>? = null,
) {
  // Rebuilds the Patient by joining each value field with its underscore Element companion through
  // the matching of factory. Uri, Code, Boolean and Date each take the raw value plus the element.
  // Gender is mapped through AdministrativeGender.fromCode only when the gender string is present.
  // birthDate is parsed with FhirDate.fromString before being wrapped. Every nullable list is
  // turned into an empty list with orEmpty, so Patient never receives a null list. Example: a
  // decoded surrogate with name = null yields Patient.name = [].
  fun toModel(): Patient {
    // Complex values need no pairing and are handed over as they are: meta, text, deceased,
    // maritalStatus, multipleBirth and managingOrganization. Their own serializers already
    // produced model objects during decoding.
    return Patient(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      active = dev.ohs.fhir.model.r5.Boolean.of(active, _active),
      name = name.orEmpty(),
      telecom = telecom.orEmpty(),
      gender =
        gender?.let { Enumeration.of(AdministrativeGender.fromCode(it), _gender) },
      birthDate =
        Date.of(
          value = FhirDate.fromString(birthDate),
          element = _birthDate,
        ),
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
  }

  // Holds the model-to-surrogate direction, so a surrogate can be built from a Patient without an
  // existing instance.
  companion object {
    /**
     * Splits each primitive wrapper into two parts. Its value goes to the plain field, and its
     * toElement() result goes to the underscore field. The safe call makes both fields null when
     * the wrapper itself is absent. Gender is stored as the enum's code string. birthDate is
     * stored as the FhirDate's toString form, which is the text that toModel later parses with
     * FhirDate.fromString.
     */
    fun fromModel(model: Patient): PatientSurrogate {

      // Each empty model list becomes null through ifEmpty { null }, so the surrogate never holds
      // an empty list. toModel turns those nulls back into empty lists, so a round trip keeps the
      // list contents. Example: a Patient with telecom = [] becomes telecom = null here. After
      // toModel it is telecom = [] again.
      return PatientSurrogate(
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
        active = model.active?.value,
        _active = model.active?.toElement(),
        name = model.name.ifEmpty { null },
        telecom = model.telecom.ifEmpty { null },
        gender = model.gender?.value?.code,
        _gender = model.gender?.toElement(),
        birthDate = model.birthDate?.value?.toString(),
        _birthDate = model.birthDate?.toElement(),
        deceased = model.deceased,
        address = model.address.ifEmpty { null },
        maritalStatus = model.maritalStatus,
        multipleBirth = model.multipleBirth,
        photo = model.photo.ifEmpty { null },
        contact = model.contact.ifEmpty { null },
        communication = model.communication.ifEmpty { null },
        generalPractitioner = model.generalPractitioner.ifEmpty { null },
        managingOrganization = model.managingOrganization,
        link = model.link.ifEmpty { null },
      )
    }
  }
}
