/*
 * Holds a PlanDefinition action's dynamic value in a flat, serializable form, where the path's
 * primitive value and its element data sit in separate fields; toModel and fromModel convert
 * between this form and the model.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Expression
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.PlanDefinition
import dev.ohs.fhir.model.r4.serializers.ExpressionSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class PlanDefinitionActionDynamicValueSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var path: String? = null,
  var _path: Element? = null,
  var expression: @Serializable(with = ExpressionSerializer::class) Expression? = null,
) {
  /**
   * Null extension lists become empty lists, and String.of joins path and _path back into one
   * model value.
   */
  public fun toModel(): PlanDefinition.Action.DynamicValue =
    PlanDefinition.Action.DynamicValue(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      path = dev.ohs.fhir.model.r4.String.of(path, _path),
      expression = expression,
    )

  public companion object {
    // This reverses toModel: empty extension lists become null, and the model path splits into its
    // value and toElement(). A null path leaves both fields null.
    public fun fromModel(model: PlanDefinition.Action.DynamicValue): PlanDefinitionActionDynamicValueSurrogate =
      PlanDefinitionActionDynamicValueSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        path = model.path?.value,
        _path = model.path?.toElement(),
        expression = model.expression,
      )
  }
}
