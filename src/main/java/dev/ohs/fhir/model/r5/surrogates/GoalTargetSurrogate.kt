/*
 * Converts Goal.Target to and from a data class that kotlinx.serialization can encode. fromModel
 * copies each field into the surrogate, and the generated serializer encodes it using the given
 * serializers for extensions, measure, detail and due. toModel rebuilds the model after decoding.
 * Extension lists are empty in the model but null in the surrogate.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Goal
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.GoalTargetDetailSerializer
import dev.ohs.fhir.model.r5.serializers.GoalTargetDueSerializer
import kotlinx.serialization.Serializable

/**
 * Serializable surrogate for [Goal.Target].
 */
@Serializable
internal data class GoalTargetSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var measure: CodeableConcept? = null,
  @Serializable(with = GoalTargetDetailSerializer::class) var detail: Goal.Target.Detail? = null,
  @Serializable(with = GoalTargetDueSerializer::class) var due: Goal.Target.Due? = null,
) {

  /**
   * Null lists from decoding become empty lists, and the other fields pass through unchanged: a
   * payload without extension yields a target whose extension is emptyList().
   */
  fun toModel(): Goal.Target {
    return Goal.Target(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      measure = measure,
      detail = detail,
      due = due,
    )
  }

  companion object {
    /**
     * Empty lists turn into null, so a target with no modifierExtension gets modifierExtension =
     * null here, and toModel turns it back into an empty list.
     */
    fun fromModel(model: Goal.Target): GoalTargetSurrogate {
      return GoalTargetSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        measure = model.measure,
        detail = model.detail,
        due = model.due,
      )
    }
  }
}
