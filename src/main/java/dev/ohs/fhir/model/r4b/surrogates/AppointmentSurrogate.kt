/*
 * Bridges the Appointment resource and its FHIR JSON shape. kotlinx.serialization decodes JSON
 * into this surrogate, and toModel assembles the typed Appointment; fromModel does the reverse
 * before encoding. Every primitive arrives as a value field and an underscore-prefixed Element
 * sibling, and each type's of() factory joins the two. Nested parts such as
 * Appointment.Participant and Period are passed through as already typed objects.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Appointment
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Instant
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.PositiveInt
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.UnsignedInt
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.Serializable

/**
 * All properties default to null, so a document may omit any key. priority and minutesDuration are
 * plain Ints here and become UnsignedInt and PositiveInt only when toModel wraps them with their
 * Elements.
 */
@Serializable
data class AppointmentSurrogate(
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
  var status: String? = null,
  var _status: Element? = null,
  var cancelationReason: CodeableConcept? = null,
  var serviceCategory: List<CodeableConcept>? = null,
  var serviceType: List<CodeableConcept>? = null,
  var specialty: List<CodeableConcept>? = null,
  var appointmentType: CodeableConcept? = null,
  var reasonCode: List<CodeableConcept>? = null,
  var reasonReference: List<Reference>? = null,
  var priority: Int? = null,
  var _priority: Element? = null,
  var description: String? = null,
  var _description: Element? = null,
  var supportingInformation: List<Reference>? = null,
  var start: String? = null,
  var _start: Element? = null,
  var end: String? = null,
  var _end: Element? = null,
  var minutesDuration: Int? = null,
  var _minutesDuration: Element? = null,
  var slot: List<Reference>? = null,
  var created: String? = null,
  var _created: Element? = null,
  var comment: String? = null,
  var _comment: Element? = null,
  var patientInstruction: String? = null,
  var _patientInstruction: Element? = null,
  var basedOn: List<Reference>? = null,
  var participant: List<Appointment.Participant>? = null,
  var requestedPeriod: List<Period>? = null,
) {
  // Builds the Appointment field by field. status is the single field forced with `!!`, so a
  // document without a status code fails here with a NullPointerException; the code is then
  // resolved through AppointmentStatus.fromCode. Every list passes through orEmpty(), so the model
  // receives an empty list rather than null; for example, a JSON object with no slot key yields an
  // empty slot list. start, end and created are parsed from strings by FhirDateTime.fromString and
  // wrapped as Instant, Instant and DateTime.
  fun toModel(): Appointment = Appointment(
    id = this@AppointmentSurrogate.id,
    meta = meta,
    implicitRules = Uri.of(implicitRules, _implicitRules),
    language = Code.of(language, _language),
    text = text,
    contained = contained.orEmpty(),
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    identifier = identifier.orEmpty(),
    status = Enumeration.of(Appointment.AppointmentStatus.fromCode(status!!), _status),
    cancelationReason = cancelationReason,
    serviceCategory = serviceCategory.orEmpty(),
    serviceType = serviceType.orEmpty(),
    specialty = specialty.orEmpty(),
    appointmentType = appointmentType,
    reasonCode = reasonCode.orEmpty(),
    reasonReference = reasonReference.orEmpty(),
    priority = UnsignedInt.of(priority, _priority),
    description = dev.ohs.fhir.model.r4b.String.of(description, _description),
    supportingInformation = supportingInformation.orEmpty(),
    start = Instant.of(FhirDateTime.fromString(start), _start),
    end = Instant.of(FhirDateTime.fromString(end), _end),
    minutesDuration = PositiveInt.of(minutesDuration, _minutesDuration),
    slot = slot.orEmpty(),
    created = DateTime.of(FhirDateTime.fromString(created), _created),
    comment = dev.ohs.fhir.model.r4b.String.of(comment, _comment),
    patientInstruction = dev.ohs.fhir.model.r4b.String.of(patientInstruction, _patientInstruction),
    basedOn = basedOn.orEmpty(),
    participant = participant.orEmpty(),
    requestedPeriod = requestedPeriod.orEmpty(),
  )

  companion object {
    // Flattens an Appointment. Each primitive yields its value and its Element separately, and
    // ifEmpty turns each empty list into null so that orEmpty() restores it on the way back.
    // status is non-null in the model but its code may be absent; in that case only `_status` is
    // filled, and toModel then throws on `status!!`. Date fields are written with toString(), the
    // text toModel later parses.
    fun fromModel(model: Appointment): AppointmentSurrogate = AppointmentSurrogate(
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
      status = model.status.value?.code,
      _status = model.status.toElement(),
      cancelationReason = model.cancelationReason,
      serviceCategory = model.serviceCategory.ifEmpty { null },
      serviceType = model.serviceType.ifEmpty { null },
      specialty = model.specialty.ifEmpty { null },
      appointmentType = model.appointmentType,
      reasonCode = model.reasonCode.ifEmpty { null },
      reasonReference = model.reasonReference.ifEmpty { null },
      priority = model.priority?.value,
      _priority = model.priority?.toElement(),
      description = model.description?.value,
      _description = model.description?.toElement(),
      supportingInformation = model.supportingInformation.ifEmpty { null },
      start = model.start?.value?.toString(),
      _start = model.start?.toElement(),
      end = model.end?.value?.toString(),
      _end = model.end?.toElement(),
      minutesDuration = model.minutesDuration?.value,
      _minutesDuration = model.minutesDuration?.toElement(),
      slot = model.slot.ifEmpty { null },
      created = model.created?.value?.toString(),
      _created = model.created?.toElement(),
      comment = model.comment?.value,
      _comment = model.comment?.toElement(),
      patientInstruction = model.patientInstruction?.value,
      _patientInstruction = model.patientInstruction?.toElement(),
      basedOn = model.basedOn.ifEmpty { null },
      participant = model.participant.ifEmpty { null },
      requestedPeriod = model.requestedPeriod.ifEmpty { null },
    )
  }
}
