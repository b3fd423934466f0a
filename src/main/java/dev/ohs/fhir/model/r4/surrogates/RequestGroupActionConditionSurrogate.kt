/*
 * Converts a request group action condition between its serialized shape and the model. toModel
 * builds the model from decoded fields, and fromModel flattens a model back, splitting the kind
 * enumeration into a code string and a separate "_kind" element.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Expression
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.RequestGroup
import dev.ohs.fhir.model.r4.serializers.ExpressionSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class RequestGroupActionConditionSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var kind: String? = null,
  @SerialName("_kind") var _kind: Element? = null,
  @Serializable(with = ExpressionSerializer::class) var expression: Expression? = null
) {
  /**
   * Null extension lists become empty lists. The kind code must be present, because kind!! throws
   * NullPointerException when it is missing.
   */
  fun toModel() =
    RequestGroup.Action.Condition(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      kind =
        Enumeration.of(RequestGroup.ActionConditionKind.fromCode(kind!!), _kind),
      expression = expression,
    )

  companion object {
    // Empty extension lists become null, which toModel turns back into empty lists.
    fun fromModel(model: RequestGroup.Action.Condition) =
      RequestGroupActionConditionSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        kind = model.kind.value?.code,
        _kind = model.kind.toElement(),
        expression = model.expression
      )
  }
}
