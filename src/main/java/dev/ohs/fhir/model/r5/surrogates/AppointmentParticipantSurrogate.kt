/*
 * Converts an Appointment.Participant to and from a flat serializable form for the wire. Each
 * primitive field is split into a raw value plus a companion underscore Element. fromModel
 * flattens the model, and toModel rebuilds the model from these fields.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Appointment
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Reference
import kotlinx.serialization.Serializable

@Serializable
internal data class AppointmentParticipantSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var type: List<CodeableConcept>? = null,
  var period: Period? = null,
  var actor: Reference? = null,
  var required: Boolean? = null,
  var _required: Element? = null,
  var status: String? = null,
  var _status: Element? = null,
) {
  companion object {
    /**
     * Empty lists are stored as null here, and toModel turns null back into empty lists, so a
     * round trip keeps the same lists.
     */
    fun fromModel(model: Appointment.Participant) = AppointmentParticipantSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      type = model.type.ifEmpty { null },
      period = model.period,
      actor = model.actor,
      required = model.required?.value,
      _required = model.required?.toElement(),
      status = model.status.value?.code,
      _status = model.status.toElement(),
    )
  }

  /**
   * status!! throws a NullPointerException when the input has no status, while a missing required
   * is still passed to Boolean.of.
   */
  fun toModel() = Appointment.Participant(
    id = id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    type = type.orEmpty(),
    period = period,
    actor = actor,
    required = dev.ohs.fhir.model.r5.Boolean.of(
      value = required,
      element = _required,
    ),
    status = Enumeration.of(
      value = Appointment.ParticipationStatus.fromCode(status!!),
      element = _status,
    ),
  )
}
