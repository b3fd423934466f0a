/*
 * Converts a PlanDefinition.Goal to and from a flat form that kotlinx.serialization can encode,
 * with every nested value using its own named serializer. The model always holds lists, while the
 * surrogate holds nullable lists. So an empty list and a missing one mean the same thing, and a
 * round trip turns either into an empty list.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.PlanDefinition
import dev.ohs.fhir.model.r4b.RelatedArtifact
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.PlanDefinitionGoalTargetSerializer
import dev.ohs.fhir.model.r4b.serializers.RelatedArtifactSerializer
import kotlinx.serialization.Serializable

/**
 * The description field is the only one with no default, so decoding fails when it is missing.
 * Every other field falls back to null.
 */
@Serializable
internal data class PlanDefinitionGoalSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var category: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var description: CodeableConcept,
  @Serializable(with = CodeableConceptSerializer::class) var priority: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var start: CodeableConcept? = null,
  var addresses: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var documentation: List<@Serializable(with = RelatedArtifactSerializer::class) RelatedArtifact>? = null,
  var target:
    List<@Serializable(with = PlanDefinitionGoalTargetSerializer::class) PlanDefinition.Goal.Target>? =
    null,
) {
  /**
   * Replaces each null list with an empty one via orEmpty, since the model's list fields are not
   * nullable. Single values, id and description pass through unchanged.
   */
  fun toModel(): PlanDefinition.Goal =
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
      target = target.orEmpty(),
    )

  companion object {
    // Turns each empty list into null via ifEmpty, matching the nullable defaults, so an empty
    // list is stored just as if it were absent.
    fun fromModel(model: PlanDefinition.Goal): PlanDefinitionGoalSurrogate =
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
        target = model.target.ifEmpty { null },
      )
  }
}
