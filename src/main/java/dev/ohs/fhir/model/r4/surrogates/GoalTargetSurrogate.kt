/*
 * Holds a serializable copy of a Goal.Target's fields, so the model can be encoded and decoded
 * through this flat class. fromModel and toModel convert in each direction and keep the same field
 * values, except that empty extension lists are stored here as null.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Goal
import kotlinx.serialization.Serializable

@Serializable
public data class GoalTargetSurrogate(
  public var id: String? = null,
  public var extension: List<Extension>? = null,
  public var modifierExtension: List<Extension>? = null,
  public var measure: CodeableConcept? = null,
  public var detail: Goal.Target.Detail? = null,
  public var due: Goal.Target.Due? = null,
) {
  public companion object {
    /**
     * An empty extension or modifierExtension list becomes null. A list with entries, such as two
     * extensions, is passed through as is.
     */
    public fun fromModel(model: Goal.Target): GoalTargetSurrogate {
      return GoalTargetSurrogate(
        id = model.id,
        extension = if (model.extension.isEmpty()) null else model.extension,
        modifierExtension = if (model.modifierExtension.isEmpty()) null else model.modifierExtension,
        measure = model.measure,
        detail = model.detail,
        due = model.due,
      )

    }
  }

  /**
   * A null extension list becomes an empty list, so a target whose lists were empty comes back
   * with empty lists.
   */
  public fun toModel(): Goal.Target {
    return Goal.Target(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      measure = measure,
      detail = detail,
      due = due,
    )
  }
}
