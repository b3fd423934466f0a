/*
 * Converts a request group action between the model's Action type and a flat, serializable shape
 * in which each primitive is split into a plain value field and an underscore-prefixed Element
 * field. On decoding, kotlinx.serialization fills this data class and toModel rebuilds the Action.
 * On encoding, fromModel splits the Action before it is serialized. Nested lists and objects keep
 * their model types and go through the serializers named in the field annotations. Lists that are
 * empty in the model are stored as null here, and null lists become empty again on the way back.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.RelatedArtifact
import dev.ohs.fhir.model.r4b.RequestGroup
import dev.ohs.fhir.model.r4b.RequestGroup.Action
import dev.ohs.fhir.model.r4b.RequestGroup.Action.Condition
import dev.ohs.fhir.model.r4b.RequestGroup.Action.RelatedAction
import dev.ohs.fhir.model.r4b.RequestGroup.Action.Timing
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4b.serializers.RelatedArtifactSerializer
import dev.ohs.fhir.model.r4b.serializers.RequestGroupActionConditionSerializer
import dev.ohs.fhir.model.r4b.serializers.RequestGroupActionRelatedActionSerializer
import dev.ohs.fhir.model.r4b.serializers.RequestGroupActionSerializer
import dev.ohs.fhir.model.r4b.serializers.RequestGroupActionTimingSerializer

import kotlinx.serialization.Serializable

/**
 * Each pair such as title and _title holds one primitive: the string is its value and the Element
 * beside it holds that primitive's remaining data, as produced by toElement. Every field defaults
 * to null, so any subset may be absent from the input. The nested action list is typed as Action
 * with RequestGroupActionSerializer, so actions can contain actions to any depth.
 */
@Serializable
data class RequestGroupActionSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var prefix: String? = null,
  var _prefix: Element? = null,
  var title: String? = null,
  var _title: Element? = null,
  var description: String? = null,
  var _description: Element? = null,
  var textEquivalent: String? = null,
  var _textEquivalent: Element? = null,
  var priority: String? = null,
  var _priority: Element? = null,
  var code: List<@Serializable(CodeableConceptSerializer::class) CodeableConcept>? = null,
  var documentation: List<@Serializable(RelatedArtifactSerializer::class) RelatedArtifact>? =
    null,
  var condition: List<@Serializable(RequestGroupActionConditionSerializer::class) Condition>? = null,
  var relatedAction: List<@Serializable(RequestGroupActionRelatedActionSerializer::class)
  RelatedAction>? = null,
  @Serializable(RequestGroupActionTimingSerializer::class) var timing: Timing? = null,
  var participant: List<@Serializable(ReferenceSerializer::class) Reference>? = null,
  @Serializable(CodeableConceptSerializer::class) var type: CodeableConcept? = null,
  var groupingBehavior: String? = null,
  var _groupingBehavior: Element? = null,
  var selectionBehavior: String? = null,
  var _selectionBehavior: Element? = null,
  var requiredBehavior: String? = null,
  var _requiredBehavior: Element? = null,
  var precheckBehavior: String? = null,
  var _precheckBehavior: Element? = null,
  var cardinalityBehavior: String? = null,
  var _cardinalityBehavior: Element? = null,
  @Serializable(ReferenceSerializer::class) var resource: Reference? = null,
  var action: List<@Serializable(RequestGroupActionSerializer::class) Action>? = null,
) {
  // Merges each value field with its underscore partner through the String.of and Enumeration.of
  // factories and turns every null list into an empty one with orEmpty. The single-valued timing,
  // type and resource objects pass through unchanged.
  fun toModel() =
    Action(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      prefix = dev.ohs.fhir.model.r4b.String.of(prefix, _prefix),
      title = dev.ohs.fhir.model.r4b.String.of(title, _title),
      description = dev.ohs.fhir.model.r4b.String.of(description, _description),
      textEquivalent = dev.ohs.fhir.model.r4b.String.of(textEquivalent, _textEquivalent),
      priority =
        priority?.let {
          // The enumeration is built only when the code string is present. If priority is null the
          // result is null and _priority is never read, even if it was set. The string is looked
          // up through RequestPriority.fromCode before it is wrapped together with its Element.
          Enumeration.of(RequestGroup.RequestPriority.fromCode(it), _priority)
        },
      code = code.orEmpty(),
      documentation = documentation.orEmpty(),
      condition = condition.orEmpty(),
      relatedAction = relatedAction.orEmpty(),
      timing = timing,
      participant = participant.orEmpty(),
      type = type,
      groupingBehavior =
        groupingBehavior?.let {
          // This follows the same rule as priority: a null groupingBehavior gives a null field and
          // leaves _groupingBehavior unused.
          Enumeration.of(RequestGroup.ActionGroupingBehavior.fromCode(it), _groupingBehavior)
        },
      selectionBehavior =
        selectionBehavior?.let {
          // Each behavior string is passed to the fromCode of that field's own enum type, so a
          // code is only ever looked up in the enum declared for that field.
          Enumeration.of(
            RequestGroup.ActionSelectionBehavior.fromCode(
              it,
            ),
            _selectionBehavior,
          )
        },
      requiredBehavior =
        requiredBehavior?.let {
          Enumeration.of(
            RequestGroup.ActionRequiredBehavior.fromCode(
              it,
            ),
            _requiredBehavior,
          )
        },
      precheckBehavior =
        precheckBehavior?.let {
          Enumeration.of(
            RequestGroup.ActionPrecheckBehavior.fromCode(
              it,
            ),
            _precheckBehavior,
          )
        },
      cardinalityBehavior =
        cardinalityBehavior?.let {
          // cardinalityBehavior is the last coded field. After it, resource passes through as is
          // and the nested action list gets the same orEmpty treatment as the other lists.
          Enumeration.of(
            RequestGroup.ActionCardinalityBehavior.fromCode(
              it,
            ),
            _cardinalityBehavior,
          )
        },
      resource = resource,
      action = action.orEmpty(),
    )

  companion object {
    // Splits each coded or string primitive into value?.code or value, plus toElement(), and
    // stores both, so toModel can pair them again. Lists pass through takeIf { it.isNotEmpty() }.
    // For example, a model with code = emptyList() yields code = null here, and toModel turns that
    // back into emptyList() via orEmpty. An empty list and an absent one therefore round-trip to
    // the same Action.
    fun fromModel(model: Action) =
      RequestGroupActionSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        prefix = model.prefix?.value,
        _prefix = model.prefix?.toElement(),
        title = model.title?.value,
        _title = model.title?.toElement(),
        description = model.description?.value,
        _description = model.description?.toElement(),
        textEquivalent = model.textEquivalent?.value,
        _textEquivalent = model.textEquivalent?.toElement(),
        priority = model.priority?.value?.code,
        _priority = model.priority?.toElement(),
        code = model.code.takeIf { it.isNotEmpty() },
        documentation = model.documentation.takeIf { it.isNotEmpty() },
        condition = model.condition.takeIf { it.isNotEmpty() },
        relatedAction = model.relatedAction.takeIf { it.isNotEmpty() },
        timing = model.timing,
        participant = model.participant.takeIf { it.isNotEmpty() },
        type = model.type,
        groupingBehavior = model.groupingBehavior?.value?.code,
        _groupingBehavior = model.groupingBehavior?.toElement(),
        selectionBehavior = model.selectionBehavior?.value?.code,
        _selectionBehavior = model.selectionBehavior?.toElement(),
        requiredBehavior = model.requiredBehavior?.value?.code,
        _requiredBehavior = model.requiredBehavior?.toElement(),
        precheckBehavior = model.precheckBehavior?.value?.code,
        _precheckBehavior = model.precheckBehavior?.toElement(),
        cardinalityBehavior = model.cardinalityBehavior?.value?.code,
        _cardinalityBehavior = model.cardinalityBehavior?.toElement(),
        resource = model.resource,
        action = model.action.takeIf { it.isNotEmpty() },
      )
  }
}
