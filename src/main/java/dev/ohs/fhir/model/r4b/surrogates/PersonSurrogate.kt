/*
 * Converts between the Person model and a flat, serializable form of it, in both directions. Each
 * primitive field such as implicitRules or active is held in two properties: the bare value, and
 * an underscore-prefixed Element that carries that value's extra data. toModel joins each pair
 * back into a typed wrapper, and fromModel splits each wrapper into the pair again. List fields
 * are null here when empty, while the model always holds a list, so the two directions map null
 * and empty onto each other.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Address
import dev.ohs.fhir.model.r4b.Attachment
import dev.ohs.fhir.model.r4b.Code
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
import dev.ohs.fhir.model.r4b.Person
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.terminologies.AdministrativeGender
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a decoded input that lacks a field leaves that property null
 * rather than failing.
 */
@Serializable
data class PersonSurrogate(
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
  var name: List<HumanName>? = null,
  var telecom: List<ContactPoint>? = null,
  var gender: String? = null,
  var _gender: Element? = null,
  var birthDate: String? = null,
  var _birthDate: Element? = null,
  var address: List<Address>? = null,
  var photo: Attachment? = null,
  var managingOrganization: Reference? = null,
  var active: Boolean? = null,
  var _active: Element? = null,
  var link: List<Person.Link>? = null
) {
  /**
   * Each of Uri.of, Code.of, Date.of and Boolean.of takes the value and its Element together.
   * Gender differs: it goes through AdministrativeGender.fromCode and Enumeration.of only when the
   * gender string is non-null. Null lists become empty lists, so a surrogate with name = null
   * yields a Person whose name is emptyList().
   */
  fun toModel(): Person =
    Person(
      id = id,
      meta = meta,
      implicitRules = Uri.of(
        implicitRules,
        _implicitRules
      ),
      language = Code.of(
        language,
        _language
      ),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      name = name.orEmpty(),
      telecom = telecom.orEmpty(),
      gender = gender?.let { Enumeration.of(AdministrativeGender.fromCode(it), _gender) }
      ,
      birthDate = Date.of(
        FhirDate.fromString(birthDate),
        _birthDate
      ),
      address = address.orEmpty(),
      photo = photo,
      managingOrganization = managingOrganization,
      active = dev.ohs.fhir.model.r4b.Boolean.of(
        active,
        _active
      ),
      link = link.orEmpty()
    )

  companion object {
    // Empty model lists become null through takeIf. Gender is stored as its enum's code string and
    // birthDate as its toString text, and toModel parses each back through fromCode and
    // fromString.
    fun fromModel(model: Person): PersonSurrogate =
      PersonSurrogate(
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
        name = model.name.takeIf { it.isNotEmpty() },
        telecom = model.telecom.takeIf { it.isNotEmpty() },
        gender = model.gender?.value?.code,
        _gender = model.gender?.toElement(),
        birthDate = model.birthDate?.value?.toString(),
        _birthDate = model.birthDate?.toElement(),
        address = model.address.takeIf { it.isNotEmpty() },
        photo = model.photo,
        managingOrganization = model.managingOrganization,
        active = model.active?.value,
        _active = model.active?.toElement(),
        link = model.link.takeIf { it.isNotEmpty() },
      )
  }
}
