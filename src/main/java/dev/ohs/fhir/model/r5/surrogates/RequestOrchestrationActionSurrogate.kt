/*
 * Maps one action of a request orchestration between the model and a flat serializable surrogate
 * that mirrors its JSON properties. toModel wraps each primitive back into its model type from its
 * value and underscore element. It also turns enumeration codes into typed enumerations and absent
 * lists into empty ones, and fromModel reverses each of these steps. Nested parts such as
 * conditions, inputs, related actions, timing and child actions are not flattened here but
 * delegated to their own serializers. The action list holds actions of this same model type, so
 * actions can nest to any depth.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.RelatedArtifact
import dev.ohs.fhir.model.r5.RequestOrchestration
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.RelatedArtifactSerializer
import dev.ohs.fhir.model.r5.serializers.RequestOrchestrationActionConditionSerializer
import dev.ohs.fhir.model.r5.serializers.RequestOrchestrationActionDefinitionSerializer
import dev.ohs.fhir.model.r5.serializers.RequestOrchestrationActionDynamicValueSerializer
import dev.ohs.fhir.model.r5.serializers.RequestOrchestrationActionInputSerializer
import dev.ohs.fhir.model.r5.serializers.RequestOrchestrationActionOutputSerializer
import dev.ohs.fhir.model.r5.serializers.RequestOrchestrationActionParticipantSerializer
import dev.ohs.fhir.model.r5.serializers.RequestOrchestrationActionRelatedActionSerializer
import dev.ohs.fhir.model.r5.serializers.RequestOrchestrationActionSerializer
import dev.ohs.fhir.model.r5.serializers.RequestOrchestrationActionTimingSerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any JSON property may be missing on decode. Each primitive
 * appears twice: once as a bare value and once as an underscore-named Element carrying the
 * primitive's id and extensions. The bare value is a kotlin.String, or a code string for priority
 * and the five behavior enumerations. Repeating parts are nullable lists rather than empty ones,
 * which lets fromModel store null for a list with no entries.
 */
@Serializable
internal data class RequestOrchestrationActionSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var linkId: String? = null,
  var _linkId: Element? = null,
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
  var code: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var documentation: List<@Serializable(with = RelatedArtifactSerializer::class) RelatedArtifact>? = null,
  var goal: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var condition: List<@Serializable(with = RequestOrchestrationActionConditionSerializer::class) RequestOrchestration.Action.Condition>? = null,
  var input: List<@Serializable(with = RequestOrchestrationActionInputSerializer::class) RequestOrchestration.Action.Input>? = null,
  var output: List<@Serializable(with = RequestOrchestrationActionOutputSerializer::class) RequestOrchestration.Action.Output>? = null,
  var relatedAction: List<@Serializable(with = RequestOrchestrationActionRelatedActionSerializer::class) RequestOrchestration.Action.RelatedAction>? = null,
  @Serializable(with = RequestOrchestrationActionTimingSerializer::class) var timing: RequestOrchestration.Action.Timing? = null,
  @Serializable(with = CodeableReferenceSerializer::class) var location: CodeableReference? = null,
  var participant: List<@Serializable(with = RequestOrchestrationActionParticipantSerializer::class) RequestOrchestration.Action.Participant>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept? = null,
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
  @Serializable(with = ReferenceSerializer::class) var resource: Reference? = null,
  @Serializable(with = RequestOrchestrationActionDefinitionSerializer::class) var definition: RequestOrchestration.Action.Definition? = null,
  var transform: String? = null,
  var _transform: Element? = null,
  var dynamicValue: List<@Serializable(with = RequestOrchestrationActionDynamicValueSerializer::class) RequestOrchestration.Action.DynamicValue>? = null,
  var action: List<@Serializable(with = RequestOrchestrationActionSerializer::class) RequestOrchestration.Action>? = null,
) {
  // The model's own String is written with its package because the bare name String in this file
  // means kotlin.String, the type of the surrogate fields. Primitives are rebuilt with the
  // matching of(value, element) factory: String for linkId, prefix and title, Markdown for
  // description and textEquivalent, and Canonical for transform. An enumeration is created only
  // when its code string is present. A code such as "routine" in priority goes through
  // RequestPriority.fromCode and is paired with _priority, while a _priority element without a
  // code does not reach the model.
  fun toModel(): RequestOrchestration.Action =
    RequestOrchestration.Action(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      linkId = dev.ohs.fhir.model.r5.String.of(linkId, _linkId),
      prefix = dev.ohs.fhir.model.r5.String.of(prefix, _prefix),
      title = dev.ohs.fhir.model.r5.String.of(title, _title),
      description = Markdown.of(description, _description),
      textEquivalent = Markdown.of(textEquivalent, _textEquivalent),
      priority = priority?.let { Enumeration.of(RequestOrchestration.RequestPriority.fromCode(it), _priority) },
      code = code.orEmpty(),
      documentation = documentation.orEmpty(),
      goal = goal.orEmpty(),
      condition = condition.orEmpty(),
      input = input.orEmpty(),
      output = output.orEmpty(),
      relatedAction = relatedAction.orEmpty(),
      timing = timing,
      location = location,
      participant = participant.orEmpty(),
      type = type,
      groupingBehavior = groupingBehavior?.let { Enumeration.of(RequestOrchestration.ActionGroupingBehavior.fromCode(it), _groupingBehavior) },
      selectionBehavior = selectionBehavior?.let { Enumeration.of(RequestOrchestration.ActionSelectionBehavior.fromCode(it), _selectionBehavior) },
      requiredBehavior = requiredBehavior?.let { Enumeration.of(RequestOrchestration.ActionRequiredBehavior.fromCode(it), _requiredBehavior) },
      precheckBehavior = precheckBehavior?.let { Enumeration.of(RequestOrchestration.ActionPrecheckBehavior.fromCode(it), _precheckBehavior) },
      cardinalityBehavior = cardinalityBehavior?.let { Enumeration.of(RequestOrchestration.ActionCardinalityBehavior.fromCode(it), _cardinalityBehavior) },
      resource = resource,
      definition = definition,
      transform = Canonical.of(transform, _transform),
      dynamicValue = dynamicValue.orEmpty(),
      action = action.orEmpty(),
    )

  companion object {
    // Each value is taken apart in the opposite direction from toModel. value gives the
    // surrogate's plain field, toElement() gives its underscore field, and an enumeration's
    // value?.code gives its code string. Every list uses ifEmpty { null }, so a model with no
    // goals yields goal = null, and toModel's orEmpty() turns that back into an empty list. Single
    // complex parts such as timing, location, type, resource and definition are passed over as the
    // same objects, with no conversion.
    fun fromModel(model: RequestOrchestration.Action): RequestOrchestrationActionSurrogate =
      RequestOrchestrationActionSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        linkId = model.linkId?.value,
        _linkId = model.linkId?.toElement(),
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
        code = model.code.ifEmpty { null },
        documentation = model.documentation.ifEmpty { null },
        goal = model.goal.ifEmpty { null },
        condition = model.condition.ifEmpty { null },
        input = model.input.ifEmpty { null },
        output = model.output.ifEmpty { null },
        relatedAction = model.relatedAction.ifEmpty { null },
        timing = model.timing,
        location = model.location,
        participant = model.participant.ifEmpty { null },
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
        definition = model.definition,
        transform = model.transform?.value,
        _transform = model.transform?.toElement(),
        dynamicValue = model.dynamicValue.ifEmpty { null },
        action = model.action.ifEmpty { null },
      )
  }
}
