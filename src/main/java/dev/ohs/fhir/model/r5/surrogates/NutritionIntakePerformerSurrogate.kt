/*
 * Converts a NutritionIntake performer to and from a serializable form with the same fields.
 * fromModel copies the model into the surrogate, and toModel rebuilds the model. Only extension
 * lists differ: empty in the model, null in the surrogate.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.NutritionIntake
import dev.ohs.fhir.model.r5.Reference
import kotlinx.serialization.Serializable

@Serializable
internal data class NutritionIntakePerformerSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var function: CodeableConcept? = null,
  var actor: Reference,
) {
  companion object {
    fun fromModel(model: NutritionIntake.Performer): NutritionIntakePerformerSurrogate {
      return NutritionIntakePerformerSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        function = model.function,
        actor = model.actor,
      )
    }
  }

  fun toModel(): NutritionIntake.Performer {
    return NutritionIntake.Performer(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      function = function,
      actor = actor,
    )
  }
}
