/*
 * Converts a PlanDefinition action between the model and a flat serializable form laid out as in
 * FHIR JSON. The action is a backbone element that can hold nested actions. Each primitive becomes
 * a value field plus an underscore Element field, and priority and the five behavior fields are
 * held as code strings. Repeated primitives such as goalId are held as two parallel lists. toModel
 * rebuilds typed wrappers, enumerations and empty lists from these fields, and fromModel takes
 * them apart again. Nested actions in `action` are written with PlanDefinitionActionSerializer, so
 * the structure can recurse to any depth.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Id
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.PlanDefinition
import dev.ohs.fhir.model.r5.RelatedArtifact
import dev.ohs.fhir.model.r5.TriggerDefinition
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.PlanDefinitionActionConditionSerializer
import dev.ohs.fhir.model.r5.serializers.PlanDefinitionActionDefinitionSerializer
import dev.ohs.fhir.model.r5.serializers.PlanDefinitionActionDynamicValueSerializer
import dev.ohs.fhir.model.r5.serializers.PlanDefinitionActionInputSerializer
import dev.ohs.fhir.model.r5.serializers.PlanDefinitionActionOutputSerializer
import dev.ohs.fhir.model.r5.serializers.PlanDefinitionActionParticipantSerializer
import dev.ohs.fhir.model.r5.serializers.PlanDefinitionActionRelatedActionSerializer
import dev.ohs.fhir.model.r5.serializers.PlanDefinitionActionSerializer
import dev.ohs.fhir.model.r5.serializers.PlanDefinitionActionSubjectSerializer
import dev.ohs.fhir.model.r5.serializers.PlanDefinitionActionTimingSerializer
import dev.ohs.fhir.model.r5.serializers.RelatedArtifactSerializer
import dev.ohs.fhir.model.r5.serializers.TriggerDefinitionSerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so input may leave out any field. Coded fields such as priority
 * and groupingBehavior are kept as strings and become enumerations in toModel only inside `let`,
 * so an underscore Element sent without its code string is dropped. For example, priority
 * "routine" with a null _priority leads to Enumeration.of(fromCode("routine"), null). goalId and
 * _goalId are parallel lists matched by position and may hold nulls, so an id with only a value,
 * or only an Element, keeps its slot. Subject, timing, definition and the other backbone parts use
 * their own named serializers.
 */
@Serializable
internal data class PlanDefinitionActionSurrogate(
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
  @Serializable(with = CodeableConceptSerializer::class) var code: CodeableConcept? = null,
  var reason: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var documentation: List<@Serializable(with = RelatedArtifactSerializer::class) RelatedArtifact>? = null,
  var goalId: List<String?>? = null,
  var _goalId: List<Element?>? = null,
  @Serializable(with = PlanDefinitionActionSubjectSerializer::class) var subject: PlanDefinition.Action.Subject? = null,
  var trigger: List<@Serializable(with = TriggerDefinitionSerializer::class) TriggerDefinition>? = null,
  var condition: List<@Serializable(with = PlanDefinitionActionConditionSerializer::class) PlanDefinition.Action.Condition>? = null,
  var input: List<@Serializable(with = PlanDefinitionActionInputSerializer::class) PlanDefinition.Action.Input>? = null,
  var output: List<@Serializable(with = PlanDefinitionActionOutputSerializer::class) PlanDefinition.Action.Output>? = null,
  var relatedAction: List<@Serializable(with = PlanDefinitionActionRelatedActionSerializer::class) PlanDefinition.Action.RelatedAction>? = null,
  @Serializable(with = PlanDefinitionActionTimingSerializer::class) var timing: PlanDefinition.Action.Timing? = null,
  @Serializable(with = CodeableReferenceSerializer::class) var location: CodeableReference? = null,
  var participant: List<@Serializable(with = PlanDefinitionActionParticipantSerializer::class) PlanDefinition.Action.Participant>? = null,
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
  @Serializable(with = PlanDefinitionActionDefinitionSerializer::class) var definition: PlanDefinition.Action.Definition? = null,
  var transform: String? = null,
  var _transform: Element? = null,
  var dynamicValue: List<@Serializable(with = PlanDefinitionActionDynamicValueSerializer::class) PlanDefinition.Action.DynamicValue>? = null,
  var action: List<@Serializable(with = PlanDefinitionActionSerializer::class) PlanDefinition.Action>? = null,
) {
  // Null lists become empty lists through orEmpty. goalId is rebuilt by zipping the two parallel
  // lists. If both are null, the result is an empty list. If only one is null, it is replaced by
  // nulls of the other's length, so goalId ["a", "b"] with no _goalId pairs each value with a null
  // Element. zip stops at the shorter list, so 3 values against 2 Elements give 2 ids. Each pair
  // goes through Id.of, and `!!` throws if that returns null. description and textEquivalent
  // become Markdown, transform becomes Canonical, and linkId, prefix and title become the String
  // wrapper.
  fun toModel(): PlanDefinition.Action =
    PlanDefinition.Action(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      linkId = dev.ohs.fhir.model.r5.String.of(linkId, _linkId),
      prefix = dev.ohs.fhir.model.r5.String.of(prefix, _prefix),
      title = dev.ohs.fhir.model.r5.String.of(title, _title),
      description = Markdown.of(description, _description),
      textEquivalent = Markdown.of(textEquivalent, _textEquivalent),
      priority = priority?.let { Enumeration.of(PlanDefinition.RequestPriority.fromCode(it), _priority) },
      code = code,
      reason = reason.orEmpty(),
      documentation = documentation.orEmpty(),
      goalId = if (goalId == null && _goalId == null) { emptyList() } else { (goalId ?: List(_goalId!!.size) { null }).zip(_goalId ?: List(goalId!!.size) { null }).map { (value, element) -> Id.of(value, element)!! } },
      subject = subject,
      trigger = trigger.orEmpty(),
      condition = condition.orEmpty(),
      input = input.orEmpty(),
      output = output.orEmpty(),
      relatedAction = relatedAction.orEmpty(),
      timing = timing,
      location = location,
      participant = participant.orEmpty(),
      type = type,
      groupingBehavior = groupingBehavior?.let { Enumeration.of(PlanDefinition.ActionGroupingBehavior.fromCode(it), _groupingBehavior) },
      selectionBehavior = selectionBehavior?.let { Enumeration.of(PlanDefinition.ActionSelectionBehavior.fromCode(it), _selectionBehavior) },
      requiredBehavior = requiredBehavior?.let { Enumeration.of(PlanDefinition.ActionRequiredBehavior.fromCode(it), _requiredBehavior) },
      precheckBehavior = precheckBehavior?.let { Enumeration.of(PlanDefinition.ActionPrecheckBehavior.fromCode(it), _precheckBehavior) },
      cardinalityBehavior = cardinalityBehavior?.let { Enumeration.of(PlanDefinition.ActionCardinalityBehavior.fromCode(it), _cardinalityBehavior) },
      definition = definition,
      transform = Canonical.of(transform, _transform),
      dynamicValue = dynamicValue.orEmpty(),
      action = action.orEmpty(),
    )

  // Holds fromModel, so a surrogate can be built from a model without an existing surrogate
  // instance.
  companion object {
    // Empty model lists become null through ifEmpty, matching the orEmpty in toModel. goalId is
    // split into a value list and an Element list, and each list is set to null when all its
    // entries are null. An empty goalId also gives null, since `all` is true on an empty list. If
    // only some entries are null, the list is kept with nulls as placeholders, so ids ["a", null]
    // with Elements [null, e] stay aligned by position. Enumerations are written back as their
    // code, with their Element in the underscore field beside it.
    fun fromModel(model: PlanDefinition.Action): PlanDefinitionActionSurrogate =
      PlanDefinitionActionSurrogate(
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
        code = model.code,
        reason = model.reason.ifEmpty { null },
        documentation = model.documentation.ifEmpty { null },
        goalId = model.goalId.map { it.value }.takeUnless { it.all { v -> v == null } },
        _goalId = model.goalId.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        subject = model.subject,
        trigger = model.trigger.ifEmpty { null },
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
        definition = model.definition,
        transform = model.transform?.value,
        _transform = model.transform?.toElement(),
        dynamicValue = model.dynamicValue.ifEmpty { null },
        action = model.action.ifEmpty { null },
      )
  }
}
