/*
 * Mirrors a RequestOrchestration action dynamic value in a flat shape that kotlinx serialization
 * can encode, and converts it to and from the model. The path's primitive value and its element
 * metadata travel as separate fields, path and _path. toModel joins them and fromModel splits
 * them. Empty extension lists become null on output, and null becomes an empty list on input.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Expression
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.RequestOrchestration
import dev.ohs.fhir.model.r5.serializers.ExpressionSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class RequestOrchestrationActionDynamicValueSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var path: String? = null,
  var _path: Element? = null,
  @Serializable(with = ExpressionSerializer::class) var expression: Expression? = null
) {
  /**
   * Passes path and _path together to String.of to rebuild one path, and keeps expression
   * unchanged.
   */
  fun toModel(): RequestOrchestration.Action.DynamicValue {
    return RequestOrchestration.Action.DynamicValue(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      path = dev.ohs.fhir.model.r5.String.of(path, _path),
      expression = expression
    )
  }
  companion object {
    /**
     * An absent path leaves both path and _path null.
     */
    fun fromModel(model: RequestOrchestration.Action.DynamicValue): RequestOrchestrationActionDynamicValueSurrogate {
      return RequestOrchestrationActionDynamicValueSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        path = model.path?.value,
        _path = model.path?.toElement(),
        expression = model.expression
      )
    }
  }
}
