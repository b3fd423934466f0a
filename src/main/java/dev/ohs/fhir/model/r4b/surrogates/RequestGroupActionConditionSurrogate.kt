/*
 * Converts a request group action condition between its model class and a flat serializable form
 * for kotlinx.serialization. The condition kind is held as a plain code string in kind, with its
 * element data held separately in _kind. toModel joins the two into one Enumeration, and fromModel
 * splits them apart again.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Expression
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.RequestGroup
import dev.ohs.fhir.model.r4b.serializers.ExpressionSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class RequestGroupActionConditionSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var kind: String? = null,
  public var _kind: Element? = null,
  public var expression: @Serializable(with = ExpressionSerializer::class) Expression? = null,
) {
  /**
   * A missing kind code makes the kind!! assertion throw NullPointerException, even when _kind
   * carries data. Null extension lists become empty lists.
   */
  public fun toModel(): RequestGroup.Action.Condition {
    return RequestGroup.Action.Condition(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      kind =
        Enumeration.of(
          RequestGroup.ActionConditionKind.fromCode(kind!!),
          _kind,
        ),
      expression = expression,
    )
  }

  public companion object {
    /**
     * Empty extension lists become null, the reverse of orEmpty in toModel. kind is null when the
     * model's enumeration has no value.
     */
    public fun fromModel(model: RequestGroup.Action.Condition): RequestGroupActionConditionSurrogate {
      return RequestGroupActionConditionSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        kind = model.kind.value?.code,
        _kind = model.kind.toElement(),
        expression = model.expression,
      )
    }
  }
}
