/*
 * Converts a plan-definition action's dynamic value between the model type and a flat serializable
 * form, where the path's text and its element metadata sit in two fields, path and _path; toModel
 * rebuilds the model and fromModel splits it back.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Expression
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.PlanDefinition
import kotlinx.serialization.Serializable

@Serializable
data class PlanDefinitionActionDynamicValueSurrogate(
    var id: String? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,
    var path: String? = null,
    var _path: Element? = null,
    var expression: Expression? = null,
) {
  /**
   * Missing extension lists become empty lists, and path and _path are joined back into one string
   * value.
   */
  fun toModel(): PlanDefinition.Action.DynamicValue =
      PlanDefinition.Action.DynamicValue(
          id,
          extension ?: emptyList(),
          modifierExtension ?: emptyList(),
          dev.ohs.fhir.model.r5.String.of(path, _path),
          expression,
      )

  companion object {
    // Empty extension lists are stored as null, and a null path leaves both path and _path null.
    fun fromModel(model: PlanDefinition.Action.DynamicValue): PlanDefinitionActionDynamicValueSurrogate =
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
