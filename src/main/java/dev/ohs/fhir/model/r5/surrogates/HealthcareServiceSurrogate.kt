/*
 * Converts between the HealthcareService resource and a flat serializable form in the FHIR JSON
 * layout, where each primitive's raw value and its underscore element are sibling properties.
 * toModel builds the model after deserialization, and fromModel flattens a model for
 * serialization. Nested eligibility entries are handled by HealthcareServiceEligibilitySerializer
 * and passed through as model objects. Unlike the other resource surrogates, this one has no
 * property without a default and nothing forced non-null, so an empty JSON object deserializes and
 * converts. Empty lists are null here and empty in the model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Attachment
import dev.ohs.fhir.model.r5.Availability
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.ExtendedContactDetail
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.HealthcareService
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r5.serializers.AvailabilitySerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtendedContactDetailSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.HealthcareServiceEligibilitySerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * active and appointmentRequired are plain kotlin.Boolean values and name, comment and
 * extraDetails are plain kotlin.String values. Each is kept beside the element that carries its id
 * and extensions. photo is a single Attachment, not a list.
 */
@Serializable
internal data class HealthcareServiceSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class) var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class) var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var active: Boolean? = null,
  var _active: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var providedBy: Reference? = null,
  var offeredIn: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var category: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var type: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var specialty: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var location: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var name: String? = null,
  var _name: Element? = null,
  var comment: String? = null,
  var _comment: Element? = null,
  var extraDetails: String? = null,
  var _extraDetails: Element? = null,
  @Serializable(with = AttachmentSerializer::class) var photo: Attachment? = null,
  var contact: List<@Serializable(with = ExtendedContactDetailSerializer::class) ExtendedContactDetail>? = null,
  var coverageArea: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var serviceProvisionCode: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var eligibility: List<@Serializable(with = HealthcareServiceEligibilitySerializer::class) HealthcareService.Eligibility>? = null,
  var program: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var characteristic: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var communication: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var referralMethod: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var appointmentRequired: Boolean? = null,
  var _appointmentRequired: Element? = null,
  var availability: List<@Serializable(with = AvailabilitySerializer::class) Availability>? = null,
  var endpoint: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
) {
  // The model's Boolean and String types are written with their full package path because Boolean
  // and String in this file mean the Kotlin types used by the raw properties. name becomes a
  // String wrapper, while comment and extraDetails become Markdown. All of them are built from the
  // value and its element together. Every list goes through orEmpty, so a null location, for
  // instance, reaches the model as an empty list.
  fun toModel(): HealthcareService =
    HealthcareService(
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
      providedBy = providedBy,
      offeredIn = offeredIn.orEmpty(),
      category = category.orEmpty(),
      type = type.orEmpty(),
      specialty = specialty.orEmpty(),
      location = location.orEmpty(),
      name = dev.ohs.fhir.model.r5.String.of(name, _name),
      comment = Markdown.of(comment, _comment),
      extraDetails = Markdown.of(extraDetails, _extraDetails),
      photo = photo,
      contact = contact.orEmpty(),
      coverageArea = coverageArea.orEmpty(),
      serviceProvisionCode = serviceProvisionCode.orEmpty(),
      eligibility = eligibility.orEmpty(),
      program = program.orEmpty(),
      characteristic = characteristic.orEmpty(),
      communication = communication.orEmpty(),
      referralMethod = referralMethod.orEmpty(),
      appointmentRequired = dev.ohs.fhir.model.r5.Boolean.of(appointmentRequired, _appointmentRequired),
      availability = availability.orEmpty(),
      endpoint = endpoint.orEmpty(),
    )

  // The companion holds fromModel so a surrogate can be built straight from a model without an
  // existing instance.
  companion object {
    // Each primitive wrapper is split into value and element through safe calls, so a missing one
    // leaves both properties null. All nineteen list properties pass through ifEmpty, which maps
    // empty to null. toModel's orEmpty maps it back: an empty endpoint list becomes null here and
    // an empty list again after a round trip. providedBy and photo are copied unchanged.
    fun fromModel(model: HealthcareService): HealthcareServiceSurrogate =
      HealthcareServiceSurrogate(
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
        providedBy = model.providedBy,
        offeredIn = model.offeredIn.ifEmpty { null },
        category = model.category.ifEmpty { null },
        type = model.type.ifEmpty { null },
        specialty = model.specialty.ifEmpty { null },
        location = model.location.ifEmpty { null },
        name = model.name?.value,
        _name = model.name?.toElement(),
        comment = model.comment?.value,
        _comment = model.comment?.toElement(),
        extraDetails = model.extraDetails?.value,
        _extraDetails = model.extraDetails?.toElement(),
        photo = model.photo,
        contact = model.contact.ifEmpty { null },
        coverageArea = model.coverageArea.ifEmpty { null },
        serviceProvisionCode = model.serviceProvisionCode.ifEmpty { null },
        eligibility = model.eligibility.ifEmpty { null },
        program = model.program.ifEmpty { null },
        characteristic = model.characteristic.ifEmpty { null },
        communication = model.communication.ifEmpty { null },
        referralMethod = model.referralMethod.ifEmpty { null },
        appointmentRequired = model.appointmentRequired?.value,
        _appointmentRequired = model.appointmentRequired?.toElement(),
        availability = model.availability.ifEmpty { null },
        endpoint = model.endpoint.ifEmpty { null },
      )
  }
}
