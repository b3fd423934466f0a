/*
 * Converts a Practitioner resource to and from a flat @Serializable form. Primitive fields
 * (implicitRules, language, active, gender and birthDate) are each stored as a value plus an
 * underscore-named Element. toModel parses or looks up the value and rejoins it with its Element,
 * and fromModel splits it again. Gender is a coded value: its string goes through
 * AdministrativeGender.fromCode on the way in and is read back from the enum's code on the way
 * out. Birth dates are parsed with FhirDate.fromString and written with toString.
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
import dev.ohs.fhir.model.r4.Practitioner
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
import dev.ohs.fhir.model.r4.serializers.PractitionerQualificationSerializer
import dev.ohs.fhir.model.r4.terminologies.AdministrativeGender
import kotlinx.serialization.Serializable

/**
 * Every field has a null default, so decoding accepts input with any field missing.
 */
@Serializable
internal data class PractitionerSurrogate(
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
  var address: List<@Serializable(with = AddressSerializer::class) Address>? = null,
  var gender: String? = null,
  var _gender: Element? = null,
  var birthDate: String? = null,
  var _birthDate: Element? = null,
  var photo: List<@Serializable(with = AttachmentSerializer::class) Attachment>? = null,
  var qualification: List<@Serializable(with = PractitionerQualificationSerializer::class) Practitioner.Qualification>? = null,
  var communication: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
) {
  /**
   * Gender is checked explicitly. When both gender and _gender are null the field is null, and
   * neither fromCode nor Enumeration.of runs. When only _gender is present, Enumeration.of
   * receives a null code and the Element. birthDate instead always goes through
   * FhirDate.fromString and Date.of, even when both parts are absent. Boolean is fully qualified
   * because unqualified Boolean here means Kotlin's type, used by the active field. Lists come
   * back through orEmpty.
   */
  fun toModel(): Practitioner =
    Practitioner(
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
      address = address.orEmpty(),
      gender = if (gender == null && _gender == null) null else Enumeration.of(gender?.let { AdministrativeGender.fromCode(it) }, _gender),
      birthDate = Date.of(FhirDate.fromString(birthDate), _birthDate),
      photo = photo.orEmpty(),
      qualification = qualification.orEmpty(),
      communication = communication.orEmpty(),
    )

  companion object {
    // Splits each primitive into value and Element with null-safe calls, so an absent wrapper
    // leaves both fields null. gender's value is the enum's code string and birthDate's is the
    // FhirDate's toString, which toModel reads back through fromCode and FhirDate.fromString.
    // Empty lists are stored as null via takeIf, which toModel reverses with orEmpty.
    fun fromModel(model: Practitioner): PractitionerSurrogate =
      PractitionerSurrogate(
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
        address = model.address.takeIf { it.isNotEmpty() },
        gender = model.gender?.value?.code,
        _gender = model.gender?.toElement(),
        birthDate = model.birthDate?.value?.toString(),
        _birthDate = model.birthDate?.toElement(),
        photo = model.photo.takeIf { it.isNotEmpty() },
        qualification = model.qualification.takeIf { it.isNotEmpty() },
        communication = model.communication.takeIf { it.isNotEmpty() },
      )
  }
}
