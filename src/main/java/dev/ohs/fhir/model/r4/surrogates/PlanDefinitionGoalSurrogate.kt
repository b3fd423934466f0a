/*
 * Converts PlanDefinition goals to and from a serializable surrogate whose list fields are
 * nullable, mapping between empty lists in the model and null in the surrogate.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.PlanDefinition
import dev.ohs.fhir.model.r4.RelatedArtifact
import kotlinx.serialization.Serializable

/**
 * Only description has no default, so decoding fails when it is missing; every other field may be
 * absent.
 */
@Serializable
internal data class PlanDefinitionGoalSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var category: CodeableConcept? = null,
  var description: CodeableConcept,
  var priority: CodeableConcept? = null,
  var start: CodeableConcept? = null,
  var addresses: List<CodeableConcept>? = null,
  var documentation: List<RelatedArtifact>? = null,
  var target: List<PlanDefinition.Goal.Target>? = null
) {
  /**
   * orEmpty turns each null list into an empty one, e.g. addresses = null yields an empty
   * addresses list; other fields pass through, keeping null.
   */
  fun toModel() =
    PlanDefinition.Goal(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      category = category,
      description = description,
      priority = priority,
      start = start,
      addresses = addresses.orEmpty(),
      documentation = documentation.orEmpty(),
      target = target.orEmpty()
    )

  companion object {
    // ifEmpty stores each empty model list as null, e.g. a goal with no targets gets target =
    // null; other fields copy directly.
    fun fromModel(model: PlanDefinition.Goal) =
      PlanDefinitionGoalSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        category = model.category,
        description = model.description,
        priority = model.priority,
        start = model.start,
        addresses = model.addresses.ifEmpty { null },
        documentation = model.documentation.ifEmpty { null },
        target = model.target.ifEmpty { null }
      )
  }
}
