/*
 * Converts between the HealthcareService model and a flat, serializable mirror of its JSON shape,
 * so kotlinx.serialization can read and write the resource field by field. Decoded JSON fills the
 * surrogate, and toModel then builds the model from it. For encoding, fromModel flattens a model
 * back into a surrogate. Each primitive-typed field travels as two properties, a plain Kotlin
 * value and an underscore-prefixed Element, which the model holds as a single wrapper object.
 * Repeating fields are nullable lists here but non-null lists in the model, and the two
 * conversions translate between those forms.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Attachment
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.ContactPoint
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.HealthcareService
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Markdown
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ContactPointSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.HealthcareServiceAvailableTimeSerializer
import dev.ohs.fhir.model.r4.serializers.HealthcareServiceEligibilitySerializer
import dev.ohs.fhir.model.r4.serializers.HealthcareServiceNotAvailableSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every property is a nullable var defaulting to null, so any key may be missing from the input
 * without failing decoding. Complex element types and list items name an explicit serializer
 * through the annotation. The contained resources have no such annotation and use whatever
 * serializer is resolved for Resource.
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
  var telecom: List<@Serializable(with = ContactPointSerializer::class) ContactPoint>? = null,
  var coverageArea: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var serviceProvisionCode: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var eligibility: List<@Serializable(with = HealthcareServiceEligibilitySerializer::class) HealthcareService.Eligibility>? = null,
  var program: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var characteristic: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var communication: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var referralMethod: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var appointmentRequired: Boolean? = null,
  var _appointmentRequired: Element? = null,
  var availableTime: List<@Serializable(with = HealthcareServiceAvailableTimeSerializer::class) HealthcareService.AvailableTime>? = null,
  var notAvailable: List<@Serializable(with = HealthcareServiceNotAvailableSerializer::class) HealthcareService.NotAvailable>? = null,
  var availabilityExceptions: String? = null,
  var _availabilityExceptions: Element? = null,
  var endpoint: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null
) {
  // Builds the model in one constructor call with no validation of its own. Direct fields such as
  // meta, text, providedBy and photo pass through unchanged. Each value and underscore-Element
  // pair is merged by the matching primitive type's of factory, whose handling of an all-null pair
  // is defined by those types. Each null list becomes an empty list, so the model never holds a
  // null list.
  fun toModel(): HealthcareService {
    // For example, a surrogate with name = "Clinic" and _name = null yields name =
    // String.of("Clinic", null). If the JSON had no telecom key, telecom is null here and the
    // model receives an empty list.
    return HealthcareService(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained ?: emptyList(),
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      identifier = identifier ?: emptyList(),
      active = dev.ohs.fhir.model.r4.Boolean.of(active, _active),
      providedBy = providedBy,
      category = category ?: emptyList(),
      type = type ?: emptyList(),
      specialty = specialty ?: emptyList(),
      location = location ?: emptyList(),
      name = dev.ohs.fhir.model.r4.String.of(name, _name),
      comment = dev.ohs.fhir.model.r4.String.of(comment, _comment),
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
      appointmentRequired = dev.ohs.fhir.model.r4.Boolean.of(appointmentRequired, _appointmentRequired),
      availableTime = availableTime ?: emptyList(),
      notAvailable = notAvailable ?: emptyList(),
      availabilityExceptions = dev.ohs.fhir.model.r4.String.of(availabilityExceptions, _availabilityExceptions),
      endpoint = endpoint ?: emptyList()
    )
  }

  // The companion is the entry point for encoding, because it turns a model into a surrogate
  // before serialization.
  companion object {
    /**
     * Reverses toModel. Each primitive wrapper is split into its raw value and its toElement form,
     * and both parts stay null when the model field is null. Each list is kept only when it is
     * non-empty, so an empty list in the model becomes null here. As a result, an empty list and
     * an absent one look identical in the surrogate.
     */
    fun fromModel(model: HealthcareService): HealthcareServiceSurrogate {
      // For example, a model whose telecom is an empty list gives telecom = null through takeIf.
      // Converting that surrogate back with toModel restores an empty list, so a round trip keeps
      // the list contents but cannot distinguish an empty list from an absent one. A model with
      // two identifiers keeps the same two-item list.
      return HealthcareServiceSurrogate(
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
}
