/*
 * Converts the AppointmentResponse resource between its model and a flat serializable form.
 * Decoding fills this surrogate and toModel assembles the model; encoding calls fromModel first.
 * Primitive fields travel as a value plus an underscore Element. References, codeable concepts and
 * the other complex parts go through their own serializers.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.AppointmentResponse
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Instant
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * appointment has no default, so input lacking it fails during decoding. participantStatus
 * defaults to null but is demanded later by toModel. start and end hold instants as text until
 * toModel parses them.
 */
@Serializable
internal data class AppointmentResponseSurrogate(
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
  @Serializable(with = ReferenceSerializer::class)
  var appointment: Reference,
  var start: String? = null,
  var _start: Element? = null,
  var end: String? = null,
  var _end: Element? = null,
  var participantType: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = ReferenceSerializer::class)
  var actor: Reference? = null,
  var participantStatus: String? = null,
  var _participantStatus: Element? = null,
  var comment: String? = null,
  var _comment: Element? = null,
) {
  /**
   * Parses start and end with FhirDateTime.fromString and wraps each as an Instant with its
   * Element. comment is wrapped in the model's own String type, which the fully qualified name
   * keeps apart from kotlin.String, and null lists are replaced with empty ones. participantStatus
   * is read with a non-null assertion, so a response decoded without it throws
   * NullPointerException at this point, after decoding has already succeeded.
   */
  fun toModel(): AppointmentResponse =
    AppointmentResponse(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      appointment = appointment,
      start = Instant.of(FhirDateTime.fromString(start), _start),
      end = Instant.of(FhirDateTime.fromString(end), _end),
      participantType = participantType.orEmpty(),
      actor = actor,
      participantStatus = Enumeration.of(AppointmentResponse.ParticipantStatus.fromCode(participantStatus!!), _participantStatus),
      comment = dev.ohs.fhir.model.r4.String.of(comment, _comment),
    )

  companion object {
    // Writes start and end as toString() of the stored date-time value, so toModel can parse them
    // back with FhirDateTime.fromString. participantStatus is kept as its code string next to its
    // Element, and empty lists map to null to match the surrogate defaults.
    fun fromModel(model: AppointmentResponse): AppointmentResponseSurrogate =
      AppointmentResponseSurrogate(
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
        appointment = model.appointment,
        start = model.start?.value?.toString(),
        _start = model.start?.toElement(),
        end = model.end?.value?.toString(),
        _end = model.end?.toElement(),
        participantType = model.participantType.takeIf { it.isNotEmpty() },
        actor = model.actor,
        participantStatus = model.participantStatus.value?.code,
        _participantStatus = model.participantStatus.toElement(),
        comment = model.comment?.value,
        _comment = model.comment?.toElement(),
      )
  }
}
