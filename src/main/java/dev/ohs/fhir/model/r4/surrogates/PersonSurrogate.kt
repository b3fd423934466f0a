/*
 * Converts a Person resource to and from a flat, serializable shape. Each primitive field of
 * Person is split into a plain value, such as the gender code string or the birth date text, and
 * an underscore-prefixed Element. fromModel splits them, and toModel rejoins them through each
 * type's of factory. Empty lists in the model become null here, and null lists become empty on the
 * way back, so both end up as an empty list after a round trip. In toModel a gender Enumeration is
 * built only when the gender string is present, so a lone _gender element is dropped.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Address
import dev.ohs.fhir.model.r4.Attachment
import dev.ohs.fhir.model.r4.Code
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
import dev.ohs.fhir.model.r4.Person
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.terminologies.AdministrativeGender
import kotlinx.serialization.Serializable

/**
 * Every property is mutable and defaults to null, so kotlinx.serialization can decode input that
 * leaves any key out. Each underscore field holds the Element part of the primitive whose plain
 * value sits just above it.
 */
@Serializable
internal data class PersonSurrogate(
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
   * Creates a [PersonSurrogate] from [Person] object
   */
  companion object{
    /**
     * Reads each primitive's value and its toElement() separately. gender keeps only the code of
     * the AdministrativeGender, and birthDate keeps the string from toString of the date value.
     * ifEmpty { null } turns each empty list into null; for example, a Person with no identifiers
     * gives identifier = null.
     */
    public fun fromModel(model: Person): PersonSurrogate = PersonSurrogate(
      id           = model.id,
      meta         = model.meta,
      implicitRules= model.implicitRules?.value,
      _implicitRules=model.implicitRules?.toElement(),
      language     = model.language?.value,
      _language    =model.language?.toElement(),
      text         =model.text,
      contained    = model.contained.ifEmpty { null },
      extension    = model.extension.ifEmpty { null },
      modifierExtension= model.modifierExtension.ifEmpty { null },
      identifier   = model.identifier.ifEmpty { null },
      name         = model.name.ifEmpty { null },
      telecom      = model.telecom.ifEmpty { null },
      gender       = model.gender?.value?.code,
      _gender      = model.gender?.toElement(),
      birthDate    = model.birthDate?.value?.toString(),
      _birthDate   = model.birthDate?.toElement(),
      address      = model.address.ifEmpty { null },
      photo        = model.photo,
      managingOrganization = model.managingOrganization,
      active       = model.active?.value,
      _active      = model.active?.toElement(),
      link         = model.link.ifEmpty { null }
    )
  }

  /**
   * Converts [PersonSurrogate] to [Person]
   */
  public fun toModel(): Person = Person(
    id           = id,
    meta         = meta,
    implicitRules= Uri.of(implicitRules, _implicitRules),
    language     = Code.of(language, _language),
    text         = text,
    contained    = contained ?: emptyList(),
    extension    = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    identifier   = identifier ?: emptyList(),
    name         = name ?: emptyList(),
    telecom      = telecom ?: emptyList(),
    gender       = gender?.let{Enumeration.of(AdministrativeGender.fromCode(it), _gender)},
    birthDate    = Date.of(
      FhirDate.fromString(birthDate), _birthDate
    ),
    address      = address ?: emptyList(),
    photo        = photo,
    managingOrganization = managingOrganization,
    active       = dev.ohs.fhir.model.r4.Boolean.of(active, _active),
    link         = link ?: emptyList()
  )
}
