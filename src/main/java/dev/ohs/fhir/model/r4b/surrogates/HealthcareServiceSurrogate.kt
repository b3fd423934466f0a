/*
 * Moves a HealthcareService between the domain model and a flat, serializable shape that follows
 * the FHIR JSON layout, where each primitive is split into a value property and an underscore
 * property holding its id and extensions. Decoding fills the surrogate and then calls toModel;
 * encoding builds the surrogate with fromModel and serializes that. The two conversions are
 * inverses, except that an absent list and an empty list come back as the same thing.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Attachment
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.ContactPoint
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.HealthcareService
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a key missing from the input decodes to null
 * instead of failing. A FHIR primitive field appears twice here, as a plain Kotlin value and as an
 * underscore-prefixed Element, because in JSON the value and its metadata live under separate
 * keys. Complex types such as Meta, Narrative and Reference are kept as whole objects.
 */
@Serializable
internal data class HealthcareServiceSurrogate(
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
  var providedBy: Reference? = null,
  var category: List<CodeableConcept>? = null,
  var type: List<CodeableConcept>? = null,
  var specialty: List<CodeableConcept>? = null,
  var location: List<Reference>? = null,
  var name: String? = null,
  var _name: Element? = null,
  var comment: String? = null,
  var _comment: Element? = null,
  var extraDetails: String? = null,
  var _extraDetails: Element? = null,
  var photo: Attachment? = null,
  var telecom: List<ContactPoint>? = null,
  var coverageArea: List<Reference>? = null,
  var serviceProvisionCode: List<CodeableConcept>? = null,
  var eligibility: List<HealthcareService.Eligibility>? = null,
  var program: List<CodeableConcept>? = null,
  var characteristic: List<CodeableConcept>? = null,
  var communication: List<CodeableConcept>? = null,
  var referralMethod: List<CodeableConcept>? = null,
  var appointmentRequired: Boolean? = null,
  var _appointmentRequired: Element? = null,
  var availableTime: List<HealthcareService.AvailableTime>? = null,
  var notAvailable: List<HealthcareService.NotAvailable>? = null,
  var availabilityExceptions: String? = null,
  var _availabilityExceptions: Element? = null,
  var endpoint: List<Reference>? = null,
) {
  // Rebuilds the model field by field. A null list becomes emptyList(), so the model never holds a
  // null list. Each value/Element pair is passed together to the matching primitive type's of
  // factory, so a value and its extensions, for example name with _name, end up in one model
  // field. Boolean and String are written with their full package names because the bare names
  // here mean the Kotlin types used by this class's own properties.
  fun toModel() =
    HealthcareService(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained ?: emptyList(),
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      identifier = identifier ?: emptyList(),
      active = dev.ohs.fhir.model.r4b.Boolean.of(active, _active),
      providedBy = providedBy,
      category = category ?: emptyList(),
      type = type ?: emptyList(),
      specialty = specialty ?: emptyList(),
      location = location ?: emptyList(),
      name = dev.ohs.fhir.model.r4b.String.of(name, _name),
      comment = dev.ohs.fhir.model.r4b.String.of(comment, _comment),
      extraDetails = Markdown.of(extraDetails, _extraDetails),
      photo = photo,
      telecom = telecom ?: emptyList(),
      coverageArea = coverageArea ?: emptyList(),
      serviceProvisionCode = serviceProvisionCode ?: emptyList(),
      eligibility = eligibility ?: emptyList(),
      program = program ?: emptyList(),
      characteristic = characteristic ?: emptyList(),
      communication = communication ?: emptyList(),
      referralMethod = referralMethod ?: emptyList(),
      appointmentRequired =
        dev.ohs.fhir.model.r4b.Boolean.of(appointmentRequired, _appointmentRequired),
      availableTime = availableTime ?: emptyList(),
      notAvailable = notAvailable ?: emptyList(),
      availabilityExceptions =
        dev.ohs.fhir.model.r4b.String.of(availabilityExceptions, _availabilityExceptions),
      endpoint = endpoint ?: emptyList(),
    )

  // Holds the encoding direction, which has to exist before there is a surrogate instance, so it
  // is a factory and not a member.
  companion object {
    // Splits each model primitive into its raw value and toElement(), and a null model field gives
    // null for both halves. Lists go through takeIf { it.isNotEmpty() }, so an empty list is
    // stored as null and treated the same as a missing key. For example, a model with category =
    // emptyList() yields category = null here, and toModel turns that back into emptyList(), so
    // lists survive the round trip.
    fun fromModel(model: HealthcareService) =
      HealthcareServiceSurrogate(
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
        providedBy = model.providedBy,
        category = model.category.takeIf { it.isNotEmpty() },
        type = model.type.takeIf { it.isNotEmpty() },
        specialty = model.specialty.takeIf { it.isNotEmpty() },
        location = model.location.takeIf { it.isNotEmpty() },
        name = model.name?.value,
        _name = model.name?.toElement(),
        comment = model.comment?.value,
        _comment = model.comment?.toElement(),
        extraDetails = model.extraDetails?.value,
        _extraDetails = model.extraDetails?.toElement(),
        photo = model.photo,
        telecom = model.telecom.takeIf { it.isNotEmpty() },
        coverageArea = model.coverageArea.takeIf { it.isNotEmpty() },
        serviceProvisionCode = model.serviceProvisionCode.takeIf { it.isNotEmpty() },
        eligibility = model.eligibility.takeIf { it.isNotEmpty() },
        program = model.program.takeIf { it.isNotEmpty() },
        characteristic = model.characteristic.takeIf { it.isNotEmpty() },
        communication = model.communication.takeIf { it.isNotEmpty() },
        referralMethod = model.referralMethod.takeIf { it.isNotEmpty() },
        appointmentRequired = model.appointmentRequired?.value,
        _appointmentRequired = model.appointmentRequired?.toElement(),
        availableTime = model.availableTime.takeIf { it.isNotEmpty() },
        notAvailable = model.notAvailable.takeIf { it.isNotEmpty() },
        availabilityExceptions = model.availabilityExceptions?.value,
        _availabilityExceptions = model.availabilityExceptions?.toElement(),
        endpoint = model.endpoint.takeIf { it.isNotEmpty() },
      )
  }
}
