/*
 * Holds an encounter participant in a serializable form whose fields may all be null, and converts
 * it to and from the model type. toModel turns null lists into empty ones, and fromModel turns
 * empty lists back into null.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Encounter
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.Reference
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
  /**
   * Each null list becomes an empty list, while id, period and individual pass through unchanged.
   */
  fun toModel(): Encounter.Participant =
    Encounter.Participant(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = type.orEmpty(),
      period = period,
      individual = individual,
    )

  companion object {
    // Each empty list becomes null, so after toModel an empty list and a missing list give the
    // same model.
    fun fromModel(model: Encounter.Participant): EncounterParticipantSurrogate =
      EncounterParticipantSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type.ifEmpty { null },
        period = model.period,
        individual = model.individual,
      )
  }
}
