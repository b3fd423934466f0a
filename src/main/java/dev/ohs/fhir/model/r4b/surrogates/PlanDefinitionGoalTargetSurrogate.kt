/*
 * Maps a plan definition goal's target between the model and a serializable form. detail is held
 * here in its model choice type, not as a surrogate.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Duration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.PlanDefinition
import kotlinx.serialization.Serializable

@Serializable
data class PlanDefinitionGoalTargetSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var measure: CodeableConcept? = null,
  var detail: PlanDefinition.Goal.Target.Detail? = null,
  var due: Duration? = null,
) {
  /**
   * Missing extension lists become empty lists. measure, detail and due may stay null, because
   * none of them is forced.
   */
  fun toModel(): PlanDefinition.Goal.Target = PlanDefinition.Goal.Target(
    id = this@PlanDefinitionGoalTargetSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    measure = measure,
    detail = detail,
    due = due,
  )

  companion object {
    // Empty extension lists become null, which is the inverse of what toModel does.
    fun fromModel(model: PlanDefinition.Goal.Target): PlanDefinitionGoalTargetSurrogate = PlanDefinitionGoalTargetSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      measure = model.measure,
      detail = model.detail,
      due = model.due,
    )
  }
}
