/*
 * Maps a Practitioner resource between its model and a serializable form. Primitives are stored as
 * a plain value plus an underscore Element, and lists are null when empty. Qualifications stay in
 * their nested model type. gender is the one field whose conversion depends on both of its halves
 * together.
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
import dev.ohs.fhir.model.r4b.Practitioner
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.Serializable

/**
 * birthDate is held as text and parsed only in toModel. gender is held as its code text.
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
  var identifier: List<Identifier>? = null,
  var active: Boolean? = null,
  var _active: Element? = null,
  var name: List<HumanName>? = null,
  var telecom: List<ContactPoint>? = null,
  var address: List<Address>? = null,
  var gender: String? = null,
  var _gender: Element? = null,
  var birthDate: String? = null,
  var _birthDate: Element? = null,
  var photo: List<Attachment>? = null,
  var qualification: List<Practitioner.Qualification>? = null,
  var communication: List<CodeableConcept>? = null,
) {
  /**
   * gender is built only when its code or its Element is present. With a code such as female and
   * no Element, fromCode picks the constant and Enumeration.of wraps it. With only _gender set,
   * for example an extension and no code, the enumeration is still built, with a null value, so
   * the extension is kept. With neither half, gender is null. birthDate text is parsed by
   * FhirDate.fromString.
   */
  fun toModel(): Practitioner = Practitioner(
    id = this@PractitionerSurrogate.id,
    meta = meta,
    implicitRules = Uri.of(implicitRules, _implicitRules),
    language = Code.of(language, _language),
    text = text,
    contained = contained.orEmpty(),
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    identifier = identifier.orEmpty(),
    active = dev.ohs.fhir.model.r4b.Boolean.of(active, _active),
    name = name.orEmpty(),
    telecom = telecom.orEmpty(),
    address = address.orEmpty(),
    gender = if (gender == null && _gender == null) null else Enumeration.of(gender?.let { dev.ohs.fhir.model.r4b.terminologies.AdministrativeGender.fromCode(it) }, _gender),
    birthDate = Date.of(FhirDate.fromString(birthDate), _birthDate),
    photo = photo.orEmpty(),
    qualification = qualification.orEmpty(),
    communication = communication.orEmpty(),
  )

  companion object {
    // gender goes back to its code text, and birthDate goes back to text through toString. For a
    // gender that has only an Element, the code is null and only _gender is set, which is the case
    // toModel's gender check keeps. Empty lists become null.
    fun fromModel(model: Practitioner): PractitionerSurrogate = PractitionerSurrogate(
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
      address = model.address.ifEmpty { null },
      gender = model.gender?.value?.code,
      _gender = model.gender?.toElement(),
      birthDate = model.birthDate?.value?.toString(),
      _birthDate = model.birthDate?.toElement(),
      photo = model.photo.ifEmpty { null },
      qualification = model.qualification.ifEmpty { null },
      communication = model.communication.ifEmpty { null },
    )
  }
}
