package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Address
import dev.ohs.fhir.model.r5.Attachment
import dev.ohs.fhir.model.r5.Code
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
import dev.ohs.fhir.model.r5.Practitioner
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.terminologies.AdministrativeGender
import kotlinx.serialization.Serializable

/**
 * A flat, serializable form of Practitioner in the FHIR JSON layout. A primitive's value sits
 * under its own name, and its id and extensions sit under that name with an underscore in front.
 */
@Serializable
data class PractitionerSurrogate(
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
  /** An identifier that applies to this person in this role. */
  var identifier: List<Identifier>? = null,
  /** Whether this practitioner's record is in active use. */
  var active: Boolean? = null,
  var _active: Element? = null,
  /** The name(s) associated with the practitioner. */
  var name: List<HumanName>? = null,
  /** A contact detail for the practitioner, e.g. a telephone number or an email address. */
  var telecom: List<ContactPoint>? = null,
  /** Administrative Gender. */
  var gender: String? = null,
  var _gender: Element? = null,
  /** The date on which the practitioner was born. */
  var birthDate: String? = null,
  var _birthDate: Element? = null,
  /** Indicates if the practitioner is deceased or not. */
  var deceased: Practitioner.Deceased? = null,
  /** Address(es) of the practitioner that are not role specific (typically home address). Work addresses are not typically entered in this property as they are usually role dependent. */
  var address: List<Address>? = null,
  /** Photograph of the practitioner. */
  var photo: List<Attachment>? = null,
  /** Qualifications obtained by training and certification. */
  var qualification: List<Practitioner.Qualification>? = null,
  /** A language which may be used to communicate with the practitioner. */
  var communication: List<Practitioner.Communication>? = null,
) {
  /**
   * Builds the Practitioner model. A missing list becomes an empty list, so a missing list and []
   * give the same model. Each primitive is rebuilt from its value field and its Element field of
   * the same name with an underscore in front. Boolean is written out in full because the bare
   * name in this file means kotlin.Boolean, as in the type of the active property.
   */
  fun toModel(): Practitioner = Practitioner(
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
    gender = if (gender == null && _gender == null) null else Enumeration.of(gender?.let { AdministrativeGender.fromCode(it) }, _gender),
    birthDate = Date.of(FhirDate.fromString(birthDate), _birthDate),
    deceased = deceased,
    address = address.orEmpty(),
    photo = photo.orEmpty(),
    qualification = qualification.orEmpty(),
    communication = communication.orEmpty(),
  )

  companion object {
    // Does the reverse of toModel. An empty list becomes null instead of [], and each primitive is
    // split back into its value and its Element part. A round trip therefore turns an empty list
    // into null and then back into an empty list.
    fun fromModel(model: Practitioner) = PractitionerSurrogate(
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
      photo = model.photo.takeIf { it.isNotEmpty() },
      qualification = model.qualification.takeIf { it.isNotEmpty() },
      communication = model.communication.takeIf { it.isNotEmpty() },
    )
  }
}
