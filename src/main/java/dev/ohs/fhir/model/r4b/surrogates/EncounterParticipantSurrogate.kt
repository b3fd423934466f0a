/*
 * Maps one encounter participant between its serializable surrogate and the Encounter.Participant
 * model. In the surrogate an empty list is stored as null, and orEmpty turns null back into an
 * empty list. An absent list and an empty list therefore give the same model.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Encounter
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

@Serializable
data class EncounterParticipantSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var type: List<CodeableConcept>? = null,
  var period: Period? = null,
  var individual: Reference? = null,
) {
  fun toModel(): Encounter.Participant = Encounter.Participant(
    id = this@EncounterParticipantSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    type = type.orEmpty(),
    period = period,
    individual = individual,
  )

  companion object {
    // Each empty model list becomes null here. For example, a participant with no type codes
    // yields type = null.
    fun fromModel(model: Encounter.Participant): EncounterParticipantSurrogate = EncounterParticipantSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      type = model.type.ifEmpty { null },
      period = model.period,
      individual = model.individual,
    )
  }
}
