/*
 * Maps an Appointment resource to and from a flat serializable record in the FHIR JSON layout.
 * Decoding fills the record, where every primitive is split into a value field and an underscore
 * Element field. Complex parts such as references, periods and participants carry their own
 * serializers. toModel joins the pairs into typed primitives, requires status and turns absent
 * lists into empty ones. fromModel performs the inverse split, so encoding produces the same
 * layout.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.Appointment
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Instant
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.PositiveInt
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.VirtualServiceDetail
import dev.ohs.fhir.model.r5.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r5.serializers.AppointmentParticipantSerializer
import dev.ohs.fhir.model.r5.serializers.AppointmentRecurrenceTemplateSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.VirtualServiceDetailSerializer
import kotlinx.serialization.Serializable

/**
 * class is written in backticks because it is a Kotlin keyword, and the property name, and so the
 * serialized name, stays class. status defaults to null, so a record missing it still decodes and
 * only fails in toModel. start, end, created and cancellationDate are kept as strings and parsed
 * only when the model is built. minutesDuration and recurrenceId stay plain Ints until wrapped.
 * Reference fields such as previousAppointment and originatingAppointment hold decoded values
 * directly.
 */
@Serializable
internal data class AppointmentSurrogate(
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
  var status: String? = null,
  var _status: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var cancellationReason: CodeableConcept? = null,
  var `class`: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var serviceCategory: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var serviceType: List<@Serializable(with = CodeableReferenceSerializer::class) CodeableReference>? = null,
  var specialty: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var appointmentType: CodeableConcept? = null,
  var reason: List<@Serializable(with = CodeableReferenceSerializer::class) CodeableReference>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var priority: CodeableConcept? = null,
  var description: String? = null,
  var _description: Element? = null,
  var replaces: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var virtualService: List<@Serializable(with = VirtualServiceDetailSerializer::class) VirtualServiceDetail>? = null,
  var supportingInformation: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = ReferenceSerializer::class) var previousAppointment: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) var originatingAppointment: Reference? = null,
  var start: String? = null,
  var _start: Element? = null,
  var end: String? = null,
  var _end: Element? = null,
  var minutesDuration: Int? = null,
  var _minutesDuration: Element? = null,
  var requestedPeriod: List<@Serializable(with = PeriodSerializer::class) Period>? = null,
  var slot: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var account: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var created: String? = null,
  var _created: Element? = null,
  var cancellationDate: String? = null,
  var _cancellationDate: Element? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
  var patientInstruction: List<@Serializable(with = CodeableReferenceSerializer::class) CodeableReference>? = null,
  var basedOn: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = ReferenceSerializer::class) var subject: Reference? = null,
  var participant: List<@Serializable(with = AppointmentParticipantSerializer::class) Appointment.Participant>? = null,
  var recurrenceId: Int? = null,
  var _recurrenceId: Element? = null,
  var occurrenceChanged: Boolean? = null,
  var _occurrenceChanged: Element? = null,
  var recurrenceTemplate: List<@Serializable(with = AppointmentRecurrenceTemplateSerializer::class) Appointment.RecurrenceTemplate>? = null,
) {
  // status is asserted non-null and mapped through Appointment.AppointmentStatus.fromCode, so a
  // record without status throws NullPointerException here. start and end become Instant values,
  // and created and cancellationDate become DateTime values, all parsed by
  // FhirDateTime.fromString. description uses the model's String type by its full name, because a
  // bare String here means kotlin.String. Complex values such as cancellationReason, priority and
  // subject pass through as decoded. Each list uses orEmpty, so a record with no slot field yields
  // an empty slot list.
  fun toModel(): Appointment =
    Appointment(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      status = Enumeration.of(Appointment.AppointmentStatus.fromCode(status!!), _status),
      cancellationReason = cancellationReason,
      `class` = `class`.orEmpty(),
      serviceCategory = serviceCategory.orEmpty(),
      serviceType = serviceType.orEmpty(),
      specialty = specialty.orEmpty(),
      appointmentType = appointmentType,
      reason = reason.orEmpty(),
      priority = priority,
      description = dev.ohs.fhir.model.r5.String.of(description, _description),
      replaces = replaces.orEmpty(),
      virtualService = virtualService.orEmpty(),
      supportingInformation = supportingInformation.orEmpty(),
      previousAppointment = previousAppointment,
      originatingAppointment = originatingAppointment,
      start = Instant.of(FhirDateTime.fromString(start), _start),
      end = Instant.of(FhirDateTime.fromString(end), _end),
      minutesDuration = PositiveInt.of(minutesDuration, _minutesDuration),
      requestedPeriod = requestedPeriod.orEmpty(),
      slot = slot.orEmpty(),
      account = account.orEmpty(),
      created = DateTime.of(FhirDateTime.fromString(created), _created),
      cancellationDate = DateTime.of(FhirDateTime.fromString(cancellationDate), _cancellationDate),
      note = note.orEmpty(),
      patientInstruction = patientInstruction.orEmpty(),
      basedOn = basedOn.orEmpty(),
      subject = subject,
      participant = participant.orEmpty(),
      recurrenceId = PositiveInt.of(recurrenceId, _recurrenceId),
      occurrenceChanged = dev.ohs.fhir.model.r5.Boolean.of(occurrenceChanged, _occurrenceChanged),
      recurrenceTemplate = recurrenceTemplate.orEmpty(),
    )

  // fromModel sits in the companion object, so a surrogate can be made from a model with no
  // surrogate instance at hand.
  companion object {
    // status is read without a safe call because the model field is non-null, while its code may
    // be null. Each primitive fills two fields from the same model property: the value from value
    // and the element from toElement. Both are null when the property is null. Each list goes
    // through ifEmpty { null }, so an empty model list is stored as null. Combined with orEmpty in
    // toModel, an input with replaces set to an empty list comes back with replaces absent.
    // Temporal values are written with toString.
    fun fromModel(model: Appointment): AppointmentSurrogate =
      AppointmentSurrogate(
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
        cancellationReason = model.cancellationReason,
        `class` = model.`class`.ifEmpty { null },
        serviceCategory = model.serviceCategory.ifEmpty { null },
        serviceType = model.serviceType.ifEmpty { null },
        specialty = model.specialty.ifEmpty { null },
        appointmentType = model.appointmentType,
        reason = model.reason.ifEmpty { null },
        priority = model.priority,
        description = model.description?.value,
        _description = model.description?.toElement(),
        replaces = model.replaces.ifEmpty { null },
        virtualService = model.virtualService.ifEmpty { null },
        supportingInformation = model.supportingInformation.ifEmpty { null },
        previousAppointment = model.previousAppointment,
        originatingAppointment = model.originatingAppointment,
        start = model.start?.value?.toString(),
        _start = model.start?.toElement(),
        end = model.end?.value?.toString(),
        _end = model.end?.toElement(),
        minutesDuration = model.minutesDuration?.value,
        _minutesDuration = model.minutesDuration?.toElement(),
        requestedPeriod = model.requestedPeriod.ifEmpty { null },
        slot = model.slot.ifEmpty { null },
        account = model.account.ifEmpty { null },
        created = model.created?.value?.toString(),
        _created = model.created?.toElement(),
        cancellationDate = model.cancellationDate?.value?.toString(),
        _cancellationDate = model.cancellationDate?.toElement(),
        note = model.note.ifEmpty { null },
        patientInstruction = model.patientInstruction.ifEmpty { null },
        basedOn = model.basedOn.ifEmpty { null },
        subject = model.subject,
        participant = model.participant.ifEmpty { null },
        recurrenceId = model.recurrenceId?.value,
        _recurrenceId = model.recurrenceId?.toElement(),
        occurrenceChanged = model.occurrenceChanged?.value,
        _occurrenceChanged = model.occurrenceChanged?.toElement(),
        recurrenceTemplate = model.recurrenceTemplate.ifEmpty { null },
      )
  }
}
