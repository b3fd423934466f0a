/*
 * Converts a RequestGroup related action between its model form and a flat serializable shape. In
 * that shape, each primitive value is a plain field, and an underscore-prefixed Element beside it
 * carries that value's id and extensions. Deserialization fills this surrogate and toModel then
 * builds the model, while fromModel builds the surrogate before serialization.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Id
import dev.ohs.fhir.model.r4.RequestGroup
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.RequestGroupActionRelatedActionOffsetSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class RequestGroupActionRelatedActionSurrogate(
    @SerialName(value = "id")
    public var id: String? = null,
    @SerialName(value = "extension")
    public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    @SerialName(value = "modifierExtension")
    public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    @SerialName(value = "actionId")
    public var actionId: String? = null,
    @SerialName(value = "_actionId")
    public var _actionId: Element? = null,
    @SerialName(value = "relationship")
    public var relationship: String? = null,
    @SerialName(value = "_relationship")
    public var _relationship: Element? = null,
    @SerialName(value = "offset")
    @Serializable(with = RequestGroupActionRelatedActionOffsetSerializer::class)
    public var offset: RequestGroup.Action.RelatedAction.Offset? = null,
) {
  /**
   * Absent extension lists become empty lists. actionId and relationship are required: if
   * relationship is null, or Id.of returns null, the !! operators throw NullPointerException. The
   * relationship code goes through fromCode before being wrapped with its Element.
   */
  public fun toModel(): RequestGroup.Action.RelatedAction {
    return RequestGroup.Action.RelatedAction(
      id = this.id,
      extension = this.extension ?: listOf(),
      modifierExtension = this.modifierExtension ?: listOf(),
      actionId = Id.of(this.actionId, this._actionId)!!,
      relationship = Enumeration.of(RequestGroup.ActionRelationshipType.fromCode(this.relationship!!),
          this._relationship),
      offset = this.offset,
    )
  }

  public companion object {
    /**
     * Empty extension lists are stored as null, the reverse of toModel, so a round trip keeps
     * empty lists empty. toElement splits each primitive into its value and its Element.
     */
    public fun fromModel(model: RequestGroup.Action.RelatedAction):
        RequestGroupActionRelatedActionSurrogate {
      return RequestGroupActionRelatedActionSurrogate(
        id = model.id,
        extension = if (model.extension.isEmpty()) null else model.extension,
        modifierExtension = if (model.modifierExtension.isEmpty()) null else model.modifierExtension,
        actionId = model.actionId.value,
        _actionId = model.actionId.toElement(),
        relationship = model.relationship.value?.code,
        _relationship = model.relationship.toElement(),
        offset = model.offset,
      )
    }
  }
}
