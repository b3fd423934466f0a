/*
 * Converts a ChargeItem.Performer to and from a flat record that kotlinx.serialization can encode.
 * fromModel copies the model's fields and turns empty extension lists into null, and toModel
 * rebuilds the model, turning null lists back into empty ones.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.ChargeItem
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

@Serializable
data class ChargeItemPerformerSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var function: CodeableConcept? = null,
  var actor: Reference? = null,
) {
  /**
   * actor is required: when it is null, the !! throws NullPointerException, so a decoded surrogate
   * must carry an actor before it can become a Performer.
   */
  fun toModel(): ChargeItem.Performer = ChargeItem.Performer(
    id = this@ChargeItemPerformerSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    function = function,
    actor = actor!!,
  )

  companion object {
    fun fromModel(model: ChargeItem.Performer): ChargeItemPerformerSurrogate = ChargeItemPerformerSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      function = model.function,
      actor = model.actor,
    )
  }
}
