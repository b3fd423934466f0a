/*
 * Bridges the AppointmentResponse model and its FHIR JSON form. Decoding fills this flat
 * surrogate, toModel rebuilds the typed resource, and fromModel flattens a resource before
 * encoding. Each primitive is split into a plain value and an underscore-prefixed Element sibling
 * that holds its id and extensions, and the matching of() factory joins the pair again. List
 * fields hold null here where the model holds an empty list.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.AppointmentResponse
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Instant
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.Serializable

/**
 * Every property has a null default, so any key may be absent when decoding, and required fields
 * are only checked later in toModel. The JSON keys are the property names, so each `_x` field must
 * keep its value field's name with a leading underscore.
 */
@Serializable
data class AppointmentResponseSurrogate(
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
  var appointment: Reference? = null,
  var start: String? = null,
  var _start: Element? = null,
  var end: String? = null,
  var _end: Element? = null,
  var participantType: List<CodeableConcept>? = null,
  var actor: Reference? = null,
  var participantStatus: String? = null,
  var _participantStatus: Element? = null,
  var comment: String? = null,
  var _comment: Element? = null,
) {
  /**
   * Reads the surrogate's fields once into a new AppointmentResponse. A missing appointment or
   * participantStatus makes its `!!` throw a NullPointerException, so required content is enforced
   * here rather than during decoding. start and end are parsed from text with
   * FhirDateTime.fromString and then wrapped with their Elements as Instant values.
   */
  fun toModel(): AppointmentResponse = AppointmentResponse(
    id = this@AppointmentResponseSurrogate.id,
    meta = meta,
    implicitRules = Uri.of(implicitRules, _implicitRules),
    language = Code.of(language, _language),
    text = text,
    contained = contained.orEmpty(),
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    identifier = identifier.orEmpty(),
    appointment = appointment!!,
    start = Instant.of(FhirDateTime.fromString(start), _start),
    end = Instant.of(FhirDateTime.fromString(end), _end),
    participantType = participantType.orEmpty(),
    actor = actor,
    participantStatus = Enumeration.of(AppointmentResponse.ParticipantStatus.fromCode(participantStatus!!), _participantStatus),
    comment = dev.ohs.fhir.model.r4b.String.of(comment, _comment),
  )

  companion object {
    // Splits each primitive into value and Element, and ifEmpty turns empty lists into null, the
    // reverse of orEmpty() in toModel, so an empty list comes back empty. Dates are written with
    // toString(), and toModel hands that text to FhirDateTime.fromString. participantStatus is
    // non-null in the model but its code may be absent, in which case only `_participantStatus` is
    // filled.
    fun fromModel(model: AppointmentResponse): AppointmentResponseSurrogate = AppointmentResponseSurrogate(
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
      appointment = model.appointment,
      start = model.start?.value?.toString(),
      _start = model.start?.toElement(),
      end = model.end?.value?.toString(),
      _end = model.end?.toElement(),
      participantType = model.participantType.ifEmpty { null },
      actor = model.actor,
      participantStatus = model.participantStatus.value?.code,
      _participantStatus = model.participantStatus.toElement(),
      comment = model.comment?.value,
      _comment = model.comment?.toElement(),
    )
  }
}
