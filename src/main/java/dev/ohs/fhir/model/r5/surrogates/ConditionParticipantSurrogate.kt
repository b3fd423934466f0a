/*
 * Converts a Condition.Participant to and from a serializable form whose extension lists may be
 * null, while the model always holds lists. toModel and fromModel run in opposite directions,
 * copying id, function and the required actor unchanged.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Condition
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
import kotlinx.serialization.Serializable

@Serializable
data class ConditionParticipantSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var function: CodeableConcept? = null,
  var actor: Reference
) {
  /**
   * A missing extension or modifierExtension list becomes an empty list in the model.
   */
  fun toModel(): Condition.Participant {
    return Condition.Participant(
      id = this@ConditionParticipantSurrogate.id,
      extension = this@ConditionParticipantSurrogate.extension ?: emptyList(),
      modifierExtension = this@ConditionParticipantSurrogate.modifierExtension ?: emptyList(),
      function = this@ConditionParticipantSurrogate.function,
      actor = this@ConditionParticipantSurrogate.actor
    )
  }

  companion object {
    /**
     * Empty lists become null, so an absent list and an empty list both come back from toModel as
     * the same empty list.
     */
    fun fromModel(model: Condition.Participant): ConditionParticipantSurrogate {
      return ConditionParticipantSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        function = model.function,
        actor = model.actor
      )
    }
  }
}
