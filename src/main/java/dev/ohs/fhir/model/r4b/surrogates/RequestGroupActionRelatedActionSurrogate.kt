/*
 * Converts a request group action's related-action link to and from a flat form. actionId is held
 * as a string plus Element, relationship as its code plus Element, and the offset choice is kept
 * as a model object.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Id
import dev.ohs.fhir.model.r4b.RequestGroup
import kotlinx.serialization.Serializable

@Serializable
data class RequestGroupActionRelatedActionSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var actionId: String? = null,
  var _actionId: Element? = null,
  var relationship: String? = null,
  var _relationship: Element? = null,
  var offset: RequestGroup.Action.RelatedAction.Offset? = null,
) {
  /**
   * actionId and relationship are required: the !! throws NullPointerException if Id.of returns
   * null or if relationship is null. relationship is decoded through
   * ActionRelationshipType.fromCode, and offset stays optional.
   */
  fun toModel(): RequestGroup.Action.RelatedAction = RequestGroup.Action.RelatedAction(
    id = this@RequestGroupActionRelatedActionSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    actionId = Id.of(actionId, _actionId)!!,
    relationship = Enumeration.of(RequestGroup.ActionRelationshipType.fromCode(relationship!!), _relationship),
    offset = offset,
  )

  companion object {
    fun fromModel(model: RequestGroup.Action.RelatedAction): RequestGroupActionRelatedActionSurrogate = RequestGroupActionRelatedActionSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      actionId = model.actionId.value,
      _actionId = model.actionId.toElement(),
      relationship = model.relationship.value?.code,
      _relationship = model.relationship.toElement(),
      offset = model.offset,
    )
  }
}
