/*
 * Converts a plan definition action condition between its model form and a flat serializable
 * shape. In that shape the kind is split into a plain code string and a separate _kind element.
 * fromModel and toModel work in opposite directions.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Expression
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.PlanDefinition
import dev.ohs.fhir.model.r4.serializers.ExpressionSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Field names follow the serialized form, with _kind sitting beside the kind code it belongs to.
 */
@Serializable
internal data class PlanDefinitionActionConditionSurrogate constructor(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var kind: String? = null,
  var _kind: Element? = null,
  @Serializable(with = ExpressionSerializer::class)
  var expression: Expression? = null,
) {
  companion object {
    /**
     * Empty extension lists become null so they can be left out. The kind code is read from the
     * enumeration's value, and the rest of kind goes through toElement into _kind.
     */
    fun fromModel(model: PlanDefinition.Action.Condition): PlanDefinitionActionConditionSurrogate =
      PlanDefinitionActionConditionSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        kind = model.kind.value?.code,
        _kind = model.kind.toElement(),
        expression = model.expression,
      )
  }

  /**
   * kind must be non-null, because !! throws NullPointerException when the code is missing, before
   * fromCode is reached. Null extension lists turn back into empty lists.
   */
  fun toModel(): PlanDefinition.Action.Condition =
    PlanDefinition.Action.Condition(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      kind = Enumeration.of(PlanDefinition.ActionConditionKind.fromCode(kind!!), _kind),
      expression = expression,
    )
}
