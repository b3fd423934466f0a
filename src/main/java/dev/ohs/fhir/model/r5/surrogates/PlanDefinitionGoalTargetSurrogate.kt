/*
 * Converts between the domain PlanDefinition.Goal.Target and a kotlinx-serializable mirror of its
 * six fields, with each nested FHIR type handled by its own named serializer. fromModel builds the
 * surrogate from a model and toModel rebuilds the model, so a round trip keeps every field, while
 * only the two extension lists switch between empty and null.
 */
package dev.ohs.fhir.model.r5.surrogates

import kotlinx.serialization.Serializable

@Serializable
public data class PlanDefinitionGoalTargetSurrogate(
  public var id: kotlin.String? = null,
  public var extension: kotlin.collections.List<@Serializable(with = dev.ohs.fhir.model.r5.serializers.ExtensionSerializer::class) dev.ohs.fhir.model.r5.Extension>? = null,
  public var modifierExtension: kotlin.collections.List<@Serializable(with = dev.ohs.fhir.model.r5.serializers.ExtensionSerializer::class) dev.ohs.fhir.model.r5.Extension>? = null,
  @Serializable(with = dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer::class)
  public var measure: dev.ohs.fhir.model.r5.CodeableConcept? = null,
  @Serializable(with =
      dev.ohs.fhir.model.r5.serializers.PlanDefinitionGoalTargetDetailSerializer::class)
  public var detail: dev.ohs.fhir.model.r5.PlanDefinition.Goal.Target.Detail? = null,
  @Serializable(with = dev.ohs.fhir.model.r5.serializers.DurationSerializer::class)
  public var due: dev.ohs.fhir.model.r5.Duration? = null,
) {
  /**
   * A null extension or modifierExtension list becomes an empty list, so the model never holds
   * null there. For example, a surrogate with extension = null yields a Target whose extension is
   * empty, and all other fields pass through unchanged.
   */
  public fun toModel(): dev.ohs.fhir.model.r5.PlanDefinition.Goal.Target = dev.ohs.fhir.model.r5.PlanDefinition.Goal.Target(
        id = this@PlanDefinitionGoalTargetSurrogate.id,
        extension = this@PlanDefinitionGoalTargetSurrogate.extension ?: listOf(),
        modifierExtension = this@PlanDefinitionGoalTargetSurrogate.modifierExtension ?: listOf(),
        measure = this@PlanDefinitionGoalTargetSurrogate.measure,
        detail = this@PlanDefinitionGoalTargetSurrogate.detail,
        due = this@PlanDefinitionGoalTargetSurrogate.due,
      )

  public companion object {
    // The inverse of toModel: takeIf turns an empty extension list into null. So a Target with no
    // extensions gives a surrogate whose extension and modifierExtension are both null.
    public fun fromModel(model: dev.ohs.fhir.model.r5.PlanDefinition.Goal.Target):
        PlanDefinitionGoalTargetSurrogate = PlanDefinitionGoalTargetSurrogate(
          id = model.id,
          extension = model.extension.takeIf { it -> !it.isEmpty() },
          modifierExtension = model.modifierExtension.takeIf { it -> !it.isEmpty() },
          measure = model.measure,
          detail = model.detail,
          due = model.due,
        )
  }
}
