/*
 * Converts a Person model to and from a flat serializable form in which each primitive field is
 * split into a raw value and an underscore-prefixed Element holding that field's extra data.
 * toModel rebuilds the typed wrappers from each pair and turns absent lists into empty ones.
 * fromModel splits each wrapper back into its pair and turns empty lists into null. A model is
 * encoded by passing it through fromModel, and decoded data is turned back into a model with
 * toModel.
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
import dev.ohs.fhir.model.r5.Person
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.terminologies.AdministrativeGender
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a null default, so a key absent from the input decodes to null
 * instead of failing. Each primitive, such as active, sits next to its _active Element, and both
 * are read and written together.
 */
@Serializable
public data class PersonSurrogate(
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
  var deceased: Person.Deceased? = null,
  var address: List<Address>? = null,
  var maritalStatus: CodeableConcept? = null,
  var photo: List<Attachment>? = null,
  var communication: List<Person.Communication>? = null,
  var managingOrganization: Reference? = null,
  var link: List<Person.Link>? = null,
) {
  /**
   * Missing lists become empty lists; for example, a null name gives an empty name list. gender is
   * converted only when its code string is present, by mapping the string through
   * AdministrativeGender.fromCode; a _gender element with no code is not carried into the model.
   * birthDate is parsed by FhirDate.fromString before being wrapped.
   */
  public fun toModel(): Person =
    Person(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained ?: emptyList(),
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      identifier = identifier ?: emptyList(),
      active = dev.ohs.fhir.model.r5.Boolean.of(active, _active),
      name = name ?: emptyList(),
      telecom = telecom ?: emptyList(),
      gender = gender?.let { Enumeration.of(AdministrativeGender.fromCode(it), _gender) },
      birthDate = Date.of(FhirDate.fromString(birthDate), _birthDate),
      deceased = deceased,
      address = address ?: emptyList(),
      maritalStatus = maritalStatus,
      photo = photo ?: emptyList(),
      communication = communication ?: emptyList(),
      managingOrganization = managingOrganization,
      link = link ?: emptyList(),
    )
  public companion object {
    // The value and the Element of each pair are both taken from the same wrapper. gender is
    // stored as its code, and birthDate as its toString form, which toModel parses back. An empty
    // list, such as name = [], is stored as null, and toModel turns it back into an empty list.
    public fun fromModel(model: Person): PersonSurrogate =
      PersonSurrogate(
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
        photo = model.photo.ifEmpty { null },
        communication = model.communication.ifEmpty { null },
        managingOrganization = model.managingOrganization,
        link = model.link.ifEmpty { null },
      )
  }
}
