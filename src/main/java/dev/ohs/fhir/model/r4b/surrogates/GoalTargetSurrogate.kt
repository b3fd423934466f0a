/*
 * Mirrors Goal.Target as a flat serializable shape so kotlinx.serialization can read and write it,
 * with nested values handled by the named serializers. Decoded data becomes the model through
 * toModel, and fromModel goes the other way.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Goal
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.GoalTargetDetailSerializer
import dev.ohs.fhir.model.r4b.serializers.GoalTargetDueSerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a key missing from the input decodes as null rather than
 * failing.
 */
@Serializable
data class GoalTargetSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var measure: CodeableConcept? = null,
  @Serializable(with = GoalTargetDetailSerializer::class) var detail: Goal.Target.Detail? = null,
  @Serializable(with = GoalTargetDueSerializer::class) var due: Goal.Target.Due? = null,
) {
  /**
   * Null extension lists become empty lists, so the model never holds null there.
   */
  fun toModel() =
    Goal.Target(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      measure = measure,
      detail = detail,
      due = due,
    )

  companion object {
    fun fromModel(model: Goal.Target): GoalTargetSurrogate {
      // Empty extension lists become null, the same value as an absent one. An empty list
      // therefore comes back as empty after toModel.
      return GoalTargetSurrogate(
          id = model.id,
          extension = model.extension.ifEmpty { null },
          modifierExtension = model.modifierExtension.ifEmpty { null },
          measure = model.measure,
          detail = model.detail,
          due = model.due,
      )
    }
  }
}
