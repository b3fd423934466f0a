/*
 * Converts a plan definition goal to and from a flat serializable form. toModel turns absent lists
 * into empty ones, and fromModel turns empty lists back into null. A round trip therefore keeps
 * every list's contents and every single-valued field unchanged.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.PlanDefinition
import dev.ohs.fhir.model.r5.RelatedArtifact
import kotlinx.serialization.Serializable

/**
 * Every field except description defaults to null, so input missing them still decodes, while
 * input without description fails to decode.
 */
@Serializable
data class PlanDefinitionGoalSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var category: CodeableConcept? = null,
  var description: CodeableConcept,
  var priority: CodeableConcept? = null,
  var start: CodeableConcept? = null,
  var addresses: List<CodeableConcept>? = null,
  var documentation: List<RelatedArtifact>? = null,
  var target: List<PlanDefinition.Goal.Target>? = null,
) {
  /**
   * Each null list becomes an empty list, and single-valued fields pass through as they are, null
   * included.
   */
  fun toModel(): PlanDefinition.Goal = PlanDefinition.Goal(
    id = id,
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    category = category,
    description = description,
    priority = priority,
    start = start,
    addresses = addresses ?: emptyList(),
    documentation = documentation ?: emptyList(),
    target = target ?: emptyList(),
  )

  companion object {

    // ifEmpty { null } maps an empty list to null, so a goal with no targets gets target = null,
    // which toModel turns back into emptyList().
    fun fromModel(model: PlanDefinition.Goal) = PlanDefinitionGoalSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      category = model.category,
      description = model.description,
      priority = model.priority,
      start = model.start,
      addresses = model.addresses.ifEmpty { null },
      documentation = model.documentation.ifEmpty { null },
      target = model.target.ifEmpty { null },
    )
  }
}
