/*
 * Holds a plan definition action's dynamic value in a flat serializable form, where the path's
 * text and its element metadata sit in separate fields, `path` and `_path`. `toModel` joins them
 * back together with `String.of`, and `fromModel` splits them apart again.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Expression
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.PlanDefinition
import dev.ohs.fhir.model.r4b.serializers.ExpressionSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class PlanDefinitionActionDynamicValueSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var path: String? = null,
  var _path: Element? = null,
  @Serializable(with = ExpressionSerializer::class) var expression: Expression? = null
) {
  /**
   * Null extension lists become empty lists, so a value read without extensions gives the same
   * model as one with empty lists.
   */
  fun toModel(): PlanDefinition.Action.DynamicValue {
    return PlanDefinition.Action.DynamicValue(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      path = dev.ohs.fhir.model.r4b.String.of(path, _path),
      expression = expression,
    )
  }

  companion object {
    /**
     * Empty extension lists become null, and a null model path leaves both `path` and `_path`
     * null.
     */
    fun fromModel(model: PlanDefinition.Action.DynamicValue): PlanDefinitionActionDynamicValueSurrogate {
      return PlanDefinitionActionDynamicValueSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        path = model.path?.value,
        _path = model.path?.toElement(),
        expression = model.expression,
      )
    }
  }
}
