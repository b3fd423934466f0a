/*
 * Converts an appointment participant between its domain model and a flat serializable form in
 * which each coded field is split into a string code plus a sibling underscore-prefixed Element.
 * toModel rebuilds the model after decoding, and fromModel flattens a model before encoding. Null
 * lists in the surrogate become empty lists in the model, and the reverse.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Appointment
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so keys absent from the input still decode.
 */
@Serializable
data class AppointmentParticipantSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  @SerialName("modifierExtension") var modifierExtension: List<Extension>? = null,
  var type: List<CodeableConcept>? = null,
  var actor: Reference? = null,
  var required: String? = null,
  @SerialName("_required") var _required: Element? = null,
  var status: String? = null,
  @SerialName("_status") var _status: Element? = null,
  var period: Period? = null,
) {
  /**
   * A null required stays null, but status must be set: a null status throws NullPointerException
   * at the non-null assertion.
   */
  fun toModel(): Appointment.Participant =
    Appointment.Participant(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      type = type ?: emptyList(),
      actor = actor,
      required =
        required?.let { Enumeration.of(Appointment.ParticipantRequired.fromCode(it), _required) },
      status = Enumeration.of(Appointment.ParticipationStatus.fromCode(status!!), _status),
      period = period,
    )

  companion object {
    // An empty extension list becomes null here. When model.required is null, both required and
    // _required stay null.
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
