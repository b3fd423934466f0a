/*
 * Converts a plan definition related action to and from a flat serializable form, in which each
 * primitive is split into a plain value field and an underscore-prefixed Element field. The model
 * is rebuilt in toModel, and the companion's fromModel goes the other way. The offset field uses
 * its own dedicated serializer.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Id
import dev.ohs.fhir.model.r4b.PlanDefinition
import dev.ohs.fhir.model.r4b.serializers.PlanDefinitionActionRelatedActionOffsetSerializer
import kotlinx.serialization.Serializable

@Serializable
data class PlanDefinitionActionRelatedActionSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var actionId: String? = null,
  var _actionId: Element? = null,
  var relationship: String? = null,
  var _relationship: Element? = null,
  @Serializable(with = PlanDefinitionActionRelatedActionOffsetSerializer::class)
  var offset: PlanDefinition.Action.RelatedAction.`Offset`? = null,
) {
  /**
   * Both actionId and relationship are treated as required here. The call throws if relationship
   * is null or if Id.of returns null, and fromCode turns the relationship code string into the
   * enum.
   */
  fun toModel(): PlanDefinition.Action.RelatedAction =
    PlanDefinition.Action.RelatedAction(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      actionId = Id.of(actionId, _actionId)!!,
      relationship =
        Enumeration.of(
          PlanDefinition.ActionRelationshipType.fromCode(relationship!!),
          _relationship,
        ),
      offset = offset,
    )

  companion object {
    // Empty extension lists are stored as null, and toModel's orEmpty turns them back into empty
    // lists. Each primitive's value and its Element are copied separately.
    fun fromModel(model: PlanDefinition.Action.RelatedAction): PlanDefinitionActionRelatedActionSurrogate {
      val rel = model
      return PlanDefinitionActionRelatedActionSurrogate(
        id = rel.id,
        extension = rel.extension.ifEmpty { null },
        modifierExtension = rel.modifierExtension.ifEmpty { null },
        actionId = rel.actionId.value,
        _actionId = rel.actionId.toElement(),
        relationship = rel.relationship.value?.code,
        _relationship = rel.relationship.toElement(),
        offset = rel.offset,
      )
    }
  }
}
