/*
 * Converts a PlanDefinition goal target to and from a serializable form, copying each field
 * unchanged except the two extension lists.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Duration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.PlanDefinition
import kotlinx.serialization.Serializable

@Serializable
public data class PlanDefinitionGoalTargetSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var measure: CodeableConcept? = null,
  var detail: PlanDefinition.Goal.Target.Detail? = null,
  var due: Duration? = null,
) {
  /**
   * Null extension lists become empty lists, so a surrogate decoded without extensions still
   * yields non-null lists.
   */
  public fun toModel(): PlanDefinition.Goal.Target =
    PlanDefinition.Goal.Target(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      measure = measure,
      detail = detail,
      due = due
    )

  companion object {
    // Empty extension lists are stored as null, so a round trip through toModel gives back equal
    // empty lists.
    public fun fromModel(model: PlanDefinition.Goal.Target): PlanDefinitionGoalTargetSurrogate =
      PlanDefinitionGoalTargetSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        measure = model.measure,
        detail = model.detail,
        due = model.due
      )
  }
}
