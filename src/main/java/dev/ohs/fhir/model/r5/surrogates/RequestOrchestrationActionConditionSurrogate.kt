/*
 * Converts a request orchestration action condition to and from a flat serializable form. The kind
 * is split into its raw code and an Element holding the primitive's own id and extensions. Lists
 * that are empty in the model become null here, and null lists become empty again in toModel.
 * Writing goes through fromModel and then serialization, and reading goes through deserialization
 * and then toModel.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Expression
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.RequestOrchestration
import dev.ohs.fhir.model.r5.serializers.ExpressionSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Serializable surrogate for [RequestOrchestration.Action.Condition], carrying the kind as a raw
 * code plus its primitive element.
 */
@Serializable
internal data class RequestOrchestrationActionConditionSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var kind: String? = null,
  var _kind: Element? = null,
  @Serializable(with = ExpressionSerializer::class)
  var expression: Expression? = null,
) {
  /**
   * The kind field is required here, since kind!! throws when it is absent. Enumeration.of joins
   * the decoded code with its _kind element.
   */
  fun toModel(): RequestOrchestration.Action.Condition {
    return RequestOrchestration.Action.Condition(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      kind = Enumeration.of(RequestOrchestration.ActionConditionKind.fromCode(kind!!), _kind),
      expression = expression,
    )
  }

  companion object {
    /**
     * Empty extension lists become null, and an empty list turns back into an empty list after
     * toModel.
     */
    fun fromModel(model: RequestOrchestration.Action.Condition) =
      RequestOrchestrationActionConditionSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        kind = model.kind.value?.code,
        _kind = model.kind.toElement(),
        expression = model.expression,
      )
  }
}
