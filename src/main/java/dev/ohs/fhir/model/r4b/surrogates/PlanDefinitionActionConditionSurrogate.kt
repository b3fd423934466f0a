/*
 * Converts a plan-definition action condition between its serializable flat form and its model
 * class. The flat form keeps the kind code string and its _kind element separately, and toModel
 * and fromModel merge or split them into an Enumeration.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Expression
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.PlanDefinition
import kotlinx.serialization.Serializable

@Serializable
public data class PlanDefinitionActionConditionSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var kind: String? = null,
  var _kind: Element? = null,
  var expression: Expression? = null,
) {
  /**
   * Absent extension lists become empty lists. kind must be set, because a null kind throws at the
   * !! before fromCode runs.
   */
  public fun toModel(): PlanDefinition.Action.Condition =
    PlanDefinition.Action.Condition(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      kind = Enumeration.of(
        PlanDefinition.ActionConditionKind.fromCode(
          kind!!
        ),
        _kind
      ),
      expression = expression,
    )

  public companion object {
    // Empty lists map back to null, so a null-to-empty-to-null round trip gives back the original
    // surrogate.
    public fun fromModel(model: PlanDefinition.Action.Condition):
        PlanDefinitionActionConditionSurrogate = PlanDefinitionActionConditionSurrogate(
      id = model.id,
      extension = if (model.extension.isEmpty()) null else model.extension,
      modifierExtension =
        if (model.modifierExtension.isEmpty()) null else model.modifierExtension,
      kind = model.kind.value?.code,
      _kind = model.kind.toElement(),
      expression = model.expression,
    )
  }
}
