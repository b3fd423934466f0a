/*
 * Converts a dispense performer between its serialized form and the model class. toModel turns
 * absent extension lists into empty lists, and fromModel turns empty lists back into null, so a
 * missing list and an empty one map to the same model value.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.BiologicallyDerivedProductDispense
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
import kotlinx.serialization.Serializable

/**
 * Only actor has no default, so it is the one field a decoded input must supply.
 */
@Serializable
internal data class BiologicallyDerivedProductDispensePerformerSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var function: CodeableConcept? = null,
  var actor: Reference,
) {
  fun toModel(): BiologicallyDerivedProductDispense.Performer =
    BiologicallyDerivedProductDispense.Performer(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      function = function,
      actor = actor,
    )

  companion object {
    // For example, a model with extension = [] yields a surrogate with extension = null, and
    // toModel restores [] from that null.
    fun fromModel(model: BiologicallyDerivedProductDispense.Performer) =
      BiologicallyDerivedProductDispensePerformerSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        function = model.function,
        actor = model.actor,
      )
  }
}
