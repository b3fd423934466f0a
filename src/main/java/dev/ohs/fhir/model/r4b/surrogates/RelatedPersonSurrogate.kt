/*
 * Converts a RelatedPerson to and from a flat serializable form in which each primitive is split
 * into a raw value field and an underscore-prefixed Element field. fromModel reads each primitive
 * wrapper into such a pair and turns empty lists into null. toModel joins each pair again through
 * that type's of factory and turns null lists back into empty lists. Gender travels as its code
 * string, parsed back with AdministrativeGender.fromCode, and birthDate travels as its toString
 * text, parsed back with FhirDate.fromString.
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
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.RelatedPerson
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.terminologies.AdministrativeGender

import kotlinx.serialization.Serializable

/**
 * Each underscore field carries the Element part of the primitive with the same name, so a value
 * and its metadata are stored side by side. The patient field has no default, so kotlinx
 * serialization requires it on decode, while every other field may be absent.
 */
@Serializable
data class RelatedPersonSurrogate(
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
  var patient: Reference,
  var relationship: List<CodeableConcept>? = null,
  var name: List<HumanName>? = null,
  var telecom: List<ContactPoint>? = null,
  var gender: String? = null,
  var _gender: Element? = null,
  var birthDate: String? = null,
  var _birthDate: Element? = null,
  var address: List<Address>? = null,
  var photo: List<Attachment>? = null,
  var period: Period? = null,
  var communication: List<RelatedPerson.Communication>? = null,
) {
  /**
   * Rebuilds the model by pairing each value with its underscore Element through the matching of
   * factory. Gender is built only when the gender string is non-null, so a _gender with no gender
   * yields a null gender. An unset list becomes empty, for example a null telecom gives
   * emptyList().
   */
  fun toModel(): RelatedPerson =
    RelatedPerson(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      active = dev.ohs.fhir.model.r4b.Boolean.of(active, _active),
      patient = patient,
      relationship = relationship.orEmpty(),
      name = name.orEmpty(),
      telecom = telecom.orEmpty(),
      gender = gender?.run { Enumeration.of(AdministrativeGender.fromCode(this), _gender) },
      birthDate = Date.of(FhirDate.fromString(birthDate), _birthDate),
      address = address.orEmpty(),
      photo = photo.orEmpty(),
      period = period,
      communication = communication.orEmpty(),
    )

  companion object {
    // The reverse of toModel: a primitive wrapper that is null leaves both halves of its pair
    // null, and an empty list becomes null. For example, an empty model.photo gives photo = null,
    // and toModel turns that back into an empty list, so emptiness survives the round trip.
    fun fromModel(model: RelatedPerson): RelatedPersonSurrogate =
      RelatedPersonSurrogate(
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
        patient = model.patient,
        relationship = model.relationship.takeIf { it.isNotEmpty() },
        name = model.name.takeIf { it.isNotEmpty() },
        telecom = model.telecom.takeIf { it.isNotEmpty() },
        gender = model.gender?.value?.code,
        _gender = model.gender?.toElement(),
        birthDate = model.birthDate?.value?.toString(),
        _birthDate = model.birthDate?.toElement(),
        address = model.address.takeIf { it.isNotEmpty() },
        photo = model.photo.takeIf { it.isNotEmpty() },
        period = model.period,
        communication = model.communication.takeIf { it.isNotEmpty() },
      )
  }
}
