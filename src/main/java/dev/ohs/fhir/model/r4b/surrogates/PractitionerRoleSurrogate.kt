/*
 * Maps a PractitionerRole resource between its model and the flat form read and written by
 * kotlinx.serialization. Decoding yields the surrogate, and its toModel builds the model; encoding
 * starts from fromModel. The primitives implicitRules, language, active and availabilityExceptions
 * are each stored as a plain value plus an underscore-prefixed Element, as FHIR JSON does. Lists
 * are null here where the model holds an empty list.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.ContactPoint
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.PractitionerRole
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.Serializable

/**
 * availableTime and notAvailable keep their nested model types, and contained holds whole
 * resources. Each of these is serialized through its own type, not through a surrogate in this
 * class.
 */
@Serializable
data class PractitionerRoleSurrogate(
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
  var period: Period? = null,
  var practitioner: Reference? = null,
  var organization: Reference? = null,
  var code: List<CodeableConcept>? = null,
  var specialty: List<CodeableConcept>? = null,
  var location: List<Reference>? = null,
  var healthcareService: List<Reference>? = null,
  var telecom: List<ContactPoint>? = null,
  var availableTime: List<PractitionerRole.AvailableTime>? = null,
  var notAvailable: List<PractitionerRole.NotAvailable>? = null,
  var availabilityExceptions: String? = null,
  var _availabilityExceptions: Element? = null,
  var endpoint: List<Reference>? = null,
) {
  /**
   * Each primitive is rebuilt by its wrapper's of method from its value and its Element.
   * implicitRules becomes a Uri, language a Code, active a Boolean and availabilityExceptions a
   * String. Nothing here is forced with !!, so no field is required by this method. Every null
   * list becomes an empty list.
   */
  fun toModel(): PractitionerRole = PractitionerRole(
    id = this@PractitionerRoleSurrogate.id,
    meta = meta,
    implicitRules = Uri.of(implicitRules, _implicitRules),
    language = Code.of(language, _language),
    text = text,
    contained = contained.orEmpty(),
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    identifier = identifier.orEmpty(),
    active = dev.ohs.fhir.model.r4b.Boolean.of(active, _active),
    period = period,
    practitioner = practitioner,
    organization = organization,
    code = code.orEmpty(),
    specialty = specialty.orEmpty(),
    location = location.orEmpty(),
    healthcareService = healthcareService.orEmpty(),
    telecom = telecom.orEmpty(),
    availableTime = availableTime.orEmpty(),
    notAvailable = notAvailable.orEmpty(),
    availabilityExceptions = dev.ohs.fhir.model.r4b.String.of(availabilityExceptions, _availabilityExceptions),
    endpoint = endpoint.orEmpty(),
  )

  companion object {
    // Each optional primitive gives null for both halves when the model lacks it. Lists are mapped
    // with ifEmpty. For example, a role with no endpoints gives endpoint = null, and toModel turns
    // that null back into an empty list. For lists, the round trip therefore returns what the
    // model held.
    fun fromModel(model: PractitionerRole): PractitionerRoleSurrogate = PractitionerRoleSurrogate(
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
      period = model.period,
      practitioner = model.practitioner,
      organization = model.organization,
      code = model.code.ifEmpty { null },
      specialty = model.specialty.ifEmpty { null },
      location = model.location.ifEmpty { null },
      healthcareService = model.healthcareService.ifEmpty { null },
      telecom = model.telecom.ifEmpty { null },
      availableTime = model.availableTime.ifEmpty { null },
      notAvailable = model.notAvailable.ifEmpty { null },
      availabilityExceptions = model.availabilityExceptions?.value,
      _availabilityExceptions = model.availabilityExceptions?.toElement(),
      endpoint = model.endpoint.ifEmpty { null },
    )
  }
}
