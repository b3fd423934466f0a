/*
 * Maps one Appointment participant entry to and from its serializable shape. toModel is used after
 * decoding and fromModel before encoding.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Appointment
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * status defaults to null, so decoding accepts input without it, but toModel requires it. required
 * and status each keep their Element data in the matching underscore field.
 */
@Serializable
internal data class AppointmentParticipantSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var type: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = ReferenceSerializer::class)
  var actor: Reference? = null,
  var required: String? = null,
  var _required: Element? = null,
  var status: String? = null,
  var _status: Element? = null,
  @Serializable(with = PeriodSerializer::class)
  var period: Period? = null,
) {
  /**
   * Converts status with a non-null assertion, so a participant whose status string is missing
   * throws NullPointerException here rather than during decoding. required becomes an Enumeration
   * only when its code string is present; a lone _required gives a null required.
   */
  fun toModel(): Appointment.Participant =
    Appointment.Participant(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = type.orEmpty(),
      actor = actor,
      required = required?.let { Enumeration.of(Appointment.ParticipantRequired.fromCode(it), _required) },
      status = Enumeration.of(Appointment.ParticipationStatus.fromCode(status!!), _status),
      period = period,
    )

  companion object {
    // Writes each enumeration as its code together with its Element. Empty lists become null, the
    // same form that toModel turns back into empty lists.
    fun fromModel(model: Appointment.Participant): AppointmentParticipantSurrogate =
      AppointmentParticipantSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        type = model.type.takeIf { it.isNotEmpty() },
        actor = model.actor,
        required = model.required?.value?.code,
        _required = model.required?.toElement(),
        status = model.status.value?.code,
        _status = model.status.toElement(),
        period = model.period,
      )
  }
}
