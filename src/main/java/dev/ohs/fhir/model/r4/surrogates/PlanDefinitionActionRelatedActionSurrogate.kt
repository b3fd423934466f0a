/*
 * Converts a plan-definition related action between its domain model and a flat form that
 * kotlinx.serialization can encode. Each primitive field is split into a raw value and an
 * underscore-prefixed Element. toModel joins each pair back into one model value, and fromModel
 * splits them again. Extension lists that are null in the flat form become empty lists in the
 * model, and empty model lists become null.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Id
import dev.ohs.fhir.model.r4.PlanDefinition
import dev.ohs.fhir.model.r4.serializers.PlanDefinitionActionRelatedActionOffsetSerializer
import kotlinx.serialization.Serializable

@Suppress("NAME_SHADOWING", "RemoveExplicitTypeArguments")
@Serializable
internal data class PlanDefinitionActionRelatedActionSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var actionId: String? = null,
  var _actionId: Element? = null,
  var relationship: String? = null,
  var _relationship: Element? = null,
  @Serializable(with = PlanDefinitionActionRelatedActionOffsetSerializer::class)
  var offset: PlanDefinition.Action.RelatedAction.Offset? = null
) {
  /**
   * Builds the model from the flat fields, replacing absent extension lists with empty lists.
   */
  fun toModel(): PlanDefinition.Action.RelatedAction {
    val id: String? = id
    val extension: List<Extension> = extension ?: listOf()
    val modifierExtension: List<Extension> = modifierExtension ?: listOf()
    // Id.of joins the raw string with its Element. If it returns null, the !! throws a
    // NullPointerException.
    val actionId: Id = Id.of(actionId, _actionId)!!
    // The relationship code is required: a null code throws at the !! before fromCode is called.
    val relationship: Enumeration<PlanDefinition.ActionRelationshipType> =
      Enumeration.of(PlanDefinition.ActionRelationshipType.fromCode(relationship!!), _relationship)
    val offset: PlanDefinition.Action.RelatedAction.Offset? = offset
    return PlanDefinition.Action.RelatedAction(
      id = id,
      extension = extension,
      modifierExtension = modifierExtension,
      actionId = actionId,
      relationship = relationship,
      offset = offset
    )
  }

  companion object {
    fun fromModel(model: PlanDefinition.Action.RelatedAction): PlanDefinitionActionRelatedActionSurrogate {
      val id: String? = model.id
      // ifEmpty turns an empty list into null, which mirrors the defaulting in toModel.
      val extension: List<Extension>? = model.extension.ifEmpty { null }
      val modifierExtension: List<Extension>? = model.modifierExtension.ifEmpty { null }
      val actionId: String? = model.actionId.value
      // toElement carries the actionId's Element part into the separate _actionId field.
      val _actionId: Element? = model.actionId.toElement()
      val relationship: String? = model.relationship.value?.code
      val _relationship: Element? = model.relationship.toElement()
      val offset: PlanDefinition.Action.RelatedAction.Offset? = model.offset
      return PlanDefinitionActionRelatedActionSurrogate(
        id = id,
        extension = extension,
        modifierExtension = modifierExtension,
        actionId = actionId,
        _actionId = _actionId,
        relationship = relationship,
        _relationship = _relationship,
        offset = offset
      )
    }
  }
}
