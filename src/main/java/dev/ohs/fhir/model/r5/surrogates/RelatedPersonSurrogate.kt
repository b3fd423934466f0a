/*
 * Holds a RelatedPerson in the flat shape used for kotlinx serialization and converts it to and
 * from the model. Each primitive field is split into a plain value and a matching
 * underscore-prefixed Element, and lists that the model always holds are nullable here. fromModel
 * flattens a model into this shape before encoding, and toModel rebuilds the model after decoding,
 * so the two work as a pair.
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
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.RelatedPerson
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r5.terminologies.AdministrativeGender
import kotlinx.serialization.Serializable

/**
 * Only patient has no default, so decoding input that lacks a patient fails, while every other
 * absent field stays null.
 */
@Serializable
internal data class RelatedPersonSurrogate(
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
  @Serializable(with = ReferenceSerializer::class) var patient: Reference,
  var relationship: List<CodeableConcept>? = null,
  var name: List<HumanName>? = null,
  var telecom: List<ContactPoint>? = null,
  var gender: String? = null,
  var _gender: Element? = null,
  var birthDate: String? = null,
  var _birthDate: Element? = null,
  var address: List<Address>? = null,
  var photo: List<Attachment>? = null,
  @Serializable(with = PeriodSerializer::class) var period: Period? = null,
  var communication: List<RelatedPerson.Communication>? = null,
) {
  companion object {
    /**
     * Each empty model list becomes null, which is its default here; for example, a person with no
     * addresses carries address = null rather than an empty list. Each primitive wrapper puts its
     * value in the plain field and its element data, through toElement, in the underscore field.
     * Gender is stored as its code string and birthDate as the date's toString.
     */
    fun fromModel(model: RelatedPerson): RelatedPersonSurrogate {
      return RelatedPersonSurrogate(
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
        patient = model.patient,
        relationship = model.relationship.ifEmpty { null },
        name = model.name.ifEmpty { null },
        telecom = model.telecom.ifEmpty { null },
        gender = model.gender?.value?.code,
        _gender = model.gender?.toElement(),
        birthDate = model.birthDate?.value?.toString(),
        _birthDate = model.birthDate?.toElement(),
        address = model.address.ifEmpty { null },
        photo = model.photo.ifEmpty { null },
        period = model.period,
        communication = model.communication.ifEmpty { null },
      )
    }
  }

  fun toModel(): RelatedPerson {
    // Reverses fromModel: each null list becomes an empty list, so an empty list survives the
    // round trip, and each value is joined with its underscore Element through that type's of
    // factory. Gender is rebuilt only when a gender code is present, so an _gender element with no
    // code yields no gender.
    return RelatedPerson(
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
      patient = patient,
      relationship = relationship ?: emptyList(),
      name = name ?: emptyList(),
      telecom = telecom ?: emptyList(),
      gender = gender?.let { Enumeration.of(AdministrativeGender.fromCode(it), _gender) },
      birthDate = Date.of(FhirDate.fromString(birthDate), _birthDate),
      address = address ?: emptyList(),
      photo = photo ?: emptyList(),
      period = period,
      communication = communication ?: emptyList(),
    )
  }
}
