/*
 * Maps a PlanDefinition related action to and from a flat serializable form, where each primitive
 * is split into a value string and an Element field whose name starts with an underscore.
 * fromModel fills the surrogate from a model, and toModel rebuilds the model, so a round trip
 * keeps both parts of each primitive.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Id
import dev.ohs.fhir.model.r5.PlanDefinition
import dev.ohs.fhir.model.r5.serializers.PlanDefinitionActionRelatedActionOffsetSerializer
import kotlinx.serialization.Serializable

/**
 * Offset is the only field written through its own serializer instead of being split into a value
 * and an Element.
 */
@Serializable
internal data class PlanDefinitionActionRelatedActionSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var targetId: String? = null,
  var _targetId: Element? = null,
  var relationship: String? = null,
  var _relationship: Element? = null,
  var endRelationship: String? = null,
  var _endRelationship: Element? = null,
  @Serializable(PlanDefinitionActionRelatedActionOffsetSerializer::class)
  var offset: PlanDefinition.Action.RelatedAction.Offset? = null,
) {
  /**
   * Throws NullPointerException when relationship is null or when Id.of yields null for the
   * target; absent lists come back as empty lists.
   */
  fun toModel(): PlanDefinition.Action.RelatedAction {
    return PlanDefinition.Action.RelatedAction(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      targetId = Id.of(targetId, _targetId)!!,
      relationship =
        Enumeration.of(
          PlanDefinition.ActionRelationshipType.fromCode(relationship!!),
          _relationship,
        ),
      endRelationship =
        endRelationship?.let {
          // Built only when a code is present, so an _endRelationship without a code is dropped.
          Enumeration.of(PlanDefinition.ActionRelationshipType.fromCode(it), _endRelationship)
        },
      offset = offset,
    )
  }

  companion object {
    fun fromModel(
      model: PlanDefinition.Action.RelatedAction
    ): PlanDefinitionActionRelatedActionSurrogate {
      // Empty lists are stored as null, which undoes the empty-list default in toModel.
      return PlanDefinitionActionRelatedActionSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        targetId = model.targetId.value,
        _targetId = model.targetId.toElement(),
        relationship = model.relationship.value?.code,
        _relationship = model.relationship.toElement(),
        endRelationship = model.endRelationship?.value?.code,
        _endRelationship = model.endRelationship?.toElement(),
        offset = model.offset,
      )
    }
  }
}
