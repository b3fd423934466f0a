/*
 * Converts the Appointment resource between its model and a flat serializable form used by
 * kotlinx.serialization. Decoding builds the surrogate and toModel produces the model; encoding
 * runs fromModel and then writes the surrogate. Each primitive is stored as a raw value and an
 * underscore Element. The participant list is delegated to AppointmentParticipantSerializer, and
 * the other complex members go through their own serializers. Both methods keep the convention
 * that an empty model list is a null surrogate list.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Appointment
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Instant
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.PositiveInt
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.UnsignedInt
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.AppointmentParticipantSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * priority and minutesDuration arrive as plain Int numbers, and start, end and created arrive as
 * date-time text; all of them are typed only in toModel. A value and its underscore field are read
 * independently, so either may be present alone, and toModel hands both to the same factory.
 * status defaults to null, so decoding accepts it missing, though toModel needs it.
 */
@Serializable
internal data class AppointmentSurrogate(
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
  var status: String? = null,
  var _status: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var cancelationReason: CodeableConcept? = null,
  var serviceCategory: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var serviceType: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var specialty: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var appointmentType: CodeableConcept? = null,
  var reasonCode: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var reasonReference: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var priority: Int? = null,
  var _priority: Element? = null,
  var description: String? = null,
  var _description: Element? = null,
  var supportingInformation: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var start: String? = null,
  var _start: Element? = null,
  var end: String? = null,
  var _end: Element? = null,
  var minutesDuration: Int? = null,
  var _minutesDuration: Element? = null,
  var slot: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var created: String? = null,
  var _created: Element? = null,
  var comment: String? = null,
  var _comment: Element? = null,
  var patientInstruction: String? = null,
  var _patientInstruction: Element? = null,
  var basedOn: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var participant: List<@Serializable(with = AppointmentParticipantSerializer::class) Appointment.Participant>? = null,
  var requestedPeriod: List<@Serializable(with = PeriodSerializer::class) Period>? = null,
) {
  // Wraps each raw value with its Element through the matching of() factory. priority becomes an
  // UnsignedInt and minutesDuration a PositiveInt. start and end become Instant and created
  // becomes DateTime after parsing with FhirDateTime.fromString. description, comment and
  // patientInstruction use the model's String type, named in full to avoid kotlin.String. status
  // is asserted non-null, so an appointment without a status string throws NullPointerException
  // here. Every null list is replaced by an empty one, so none of the model's lists is null.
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
      cancelationReason = cancelationReason,
      serviceCategory = serviceCategory.orEmpty(),
      serviceType = serviceType.orEmpty(),
      specialty = specialty.orEmpty(),
      appointmentType = appointmentType,
      reasonCode = reasonCode.orEmpty(),
      reasonReference = reasonReference.orEmpty(),
      priority = UnsignedInt.of(priority, _priority),
      description = dev.ohs.fhir.model.r4.String.of(description, _description),
      supportingInformation = supportingInformation.orEmpty(),
      start = Instant.of(FhirDateTime.fromString(start), _start),
      end = Instant.of(FhirDateTime.fromString(end), _end),
      minutesDuration = PositiveInt.of(minutesDuration, _minutesDuration),
      slot = slot.orEmpty(),
      created = DateTime.of(FhirDateTime.fromString(created), _created),
      comment = dev.ohs.fhir.model.r4.String.of(comment, _comment),
      patientInstruction = dev.ohs.fhir.model.r4.String.of(patientInstruction, _patientInstruction),
      basedOn = basedOn.orEmpty(),
      participant = participant.orEmpty(),
      requestedPeriod = requestedPeriod.orEmpty(),
    )

  // Holds fromModel, the entry point used before encoding.
  companion object {
    // Splits every primitive into its value and toElement() and writes status as its code. start,
    // end and created are written as toString() of the held date-time value, so the text matches
    // what FhirDateTime.fromString reads in toModel. priority and minutesDuration are written as
    // their Int values. All fourteen lists become null when empty. An appointment with no slot or
    // basedOn entries, for example, gets those fields null here and empty lists again after
    // toModel.
    fun fromModel(model: Appointment): AppointmentSurrogate =
      AppointmentSurrogate(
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
        status = model.status.value?.code,
        _status = model.status.toElement(),
        cancelationReason = model.cancelationReason,
        serviceCategory = model.serviceCategory.takeIf { it.isNotEmpty() },
        serviceType = model.serviceType.takeIf { it.isNotEmpty() },
        specialty = model.specialty.takeIf { it.isNotEmpty() },
        appointmentType = model.appointmentType,
        reasonCode = model.reasonCode.takeIf { it.isNotEmpty() },
        reasonReference = model.reasonReference.takeIf { it.isNotEmpty() },
        priority = model.priority?.value,
        _priority = model.priority?.toElement(),
        description = model.description?.value,
        _description = model.description?.toElement(),
        supportingInformation = model.supportingInformation.takeIf { it.isNotEmpty() },
        start = model.start?.value?.toString(),
        _start = model.start?.toElement(),
        end = model.end?.value?.toString(),
        _end = model.end?.toElement(),
        minutesDuration = model.minutesDuration?.value,
        _minutesDuration = model.minutesDuration?.toElement(),
        slot = model.slot.takeIf { it.isNotEmpty() },
        created = model.created?.value?.toString(),
        _created = model.created?.toElement(),
        comment = model.comment?.value,
        _comment = model.comment?.toElement(),
        patientInstruction = model.patientInstruction?.value,
        _patientInstruction = model.patientInstruction?.toElement(),
        basedOn = model.basedOn.takeIf { it.isNotEmpty() },
        participant = model.participant.takeIf { it.isNotEmpty() },
        requestedPeriod = model.requestedPeriod.takeIf { it.isNotEmpty() },
      )
  }
}
