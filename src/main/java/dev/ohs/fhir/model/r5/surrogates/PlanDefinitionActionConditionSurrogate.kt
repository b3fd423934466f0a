package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Expression
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.PlanDefinition
import dev.ohs.fhir.model.r5.serializers.ExpressionSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Condition that must be met before the action can be performed
 *
 * Defines whether an action or action group is enabled.
 *
 * ## Relationships
 * PlanDefinition.Action.Condition
 */
@Serializable
public data class PlanDefinitionActionConditionSurrogate(
  /**
   * Unique id for inter-element referencing.
   */
  public var id: String? = null,
  /**
   * Additional content defined by implementations.
   */
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  /**
   * Extensions that cannot be ignored even if unrecognized.
   */
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  /**
   * The kind of condition.
   */
  public var kind: String? = null,
  /**
   * Extensions for kind.
   */
  public var _kind: Element? = null,
  /**
   * Boolean-valued expression.
   */
  @Serializable(with = ExpressionSerializer::class)
  public var expression: Expression? = null,
) {
  /**
   * Rebuilds the model from the wire form, where absent lists become empty lists. A null kind
   * throws NullPointerException at the non-null assertion, so kind must be present, and its code
   * is rejoined with any extensions held in _kind.
   */
  public fun toModel(): PlanDefinition.Action.Condition =
    PlanDefinition.Action.Condition(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      kind = Enumeration.of(PlanDefinition.ActionConditionKind.fromCode(kind!!), _kind),
      expression = expression,
    )

  public companion object {
    // Splits kind into its code string and its _kind element, the inverse of toModel. Empty lists
    // map to null, which toModel turns back into empty lists.
    public fun fromModel(model: PlanDefinition.Action.Condition): PlanDefinitionActionConditionSurrogate =
        PlanDefinitionActionConditionSurrogate(
      id = model.id,
      // Empty lists are stored as null
      extension = model.extension.takeIf { it.isNotEmpty() },
      modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
      kind = model.kind.value?.code,
      _kind = model.kind.toElement(),
      expression = model.expression,
    )
  }
}
