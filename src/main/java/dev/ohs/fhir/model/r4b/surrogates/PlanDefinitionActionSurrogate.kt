/*
 * Converts between the PlanDefinition.Action model and a flat, kotlinx.serialization-friendly form
 * of it, where each primitive is split into a plain value and a matching underscore-prefixed
 * Element. This follows the FHIR JSON convention of carrying a primitive's id and extensions
 * beside its value. fromModel builds the surrogate from a model, and toModel rebuilds the model
 * from the surrogate. Together they map empty model lists to null and null back to empty, so a
 * round trip keeps empty lists empty. Nested structures are not flattened; they go to the
 * serializers named in the type annotations.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.DataRequirement
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Id
import dev.ohs.fhir.model.r4b.PlanDefinition
import dev.ohs.fhir.model.r4b.RelatedArtifact
import dev.ohs.fhir.model.r4b.TriggerDefinition
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.DataRequirementSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.PlanDefinitionActionConditionSerializer
import dev.ohs.fhir.model.r4b.serializers.PlanDefinitionActionDefinitionSerializer
import dev.ohs.fhir.model.r4b.serializers.PlanDefinitionActionDynamicValueSerializer
import dev.ohs.fhir.model.r4b.serializers.PlanDefinitionActionParticipantSerializer
import dev.ohs.fhir.model.r4b.serializers.PlanDefinitionActionRelatedActionSerializer
import dev.ohs.fhir.model.r4b.serializers.PlanDefinitionActionSerializer
import dev.ohs.fhir.model.r4b.serializers.PlanDefinitionActionSubjectSerializer
import dev.ohs.fhir.model.r4b.serializers.PlanDefinitionActionTimingSerializer
import dev.ohs.fhir.model.r4b.serializers.RelatedArtifactSerializer
import dev.ohs.fhir.model.r4b.serializers.TriggerDefinitionSerializer
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a null default, so a decoded object may set any subset of
 * fields. String fields hold the primitive's value or an enumeration code, and each `_` partner
 * holds that primitive's Element. For repeating primitives such as goalId, the two lists are
 * matched by index. Properties typed as model classes (subject, timing, type, definition, and the
 * element types of lists such as action) are stored as the model objects themselves, not
 * re-flattened.
 */
@Serializable
public data class PlanDefinitionActionSurrogate(
    public var id: String? = null,
    public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    public var prefix: String? = null,
    public var _prefix: Element? = null,
    public var title: String? = null,
    public var _title: Element? = null,
    public var description: String? = null,
    public var _description: Element? = null,
    public var textEquivalent: String? = null,
    public var _textEquivalent: Element? = null,
    public var priority: String? = null,
    public var _priority: Element? = null,
    public var code: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
    public var reason: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
    public var documentation: List<@Serializable(with = RelatedArtifactSerializer::class) RelatedArtifact>? = null,
    public var goalId: List<String?>? = null,
    public var _goalId: List<Element?>? = null,
    @Serializable(with = PlanDefinitionActionSubjectSerializer::class)
    public var subject: PlanDefinition.Action.Subject? = null,
    public var trigger: List<@Serializable(with = TriggerDefinitionSerializer::class) TriggerDefinition>? = null,
    public var condition: List<@Serializable(with = PlanDefinitionActionConditionSerializer::class) PlanDefinition.Action.Condition>? = null,
    public var input: List<@Serializable(with = DataRequirementSerializer::class) DataRequirement>? = null,
    public var output: List<@Serializable(with = DataRequirementSerializer::class) DataRequirement>? = null,
    public var relatedAction: List<@Serializable(with = PlanDefinitionActionRelatedActionSerializer::class) PlanDefinition.Action.RelatedAction>? = null,
    @Serializable(with = PlanDefinitionActionTimingSerializer::class)
    public var timing: PlanDefinition.Action.Timing? = null,
    public var participant: List<@Serializable(with = PlanDefinitionActionParticipantSerializer::class) PlanDefinition.Action.Participant>? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    public var type: CodeableConcept? = null,
    public var groupingBehavior: String? = null,
    public var _groupingBehavior: Element? = null,
    public var selectionBehavior: String? = null,
    public var _selectionBehavior: Element? = null,
    public var requiredBehavior: String? = null,
    public var _requiredBehavior: Element? = null,
    public var precheckBehavior: String? = null,
    public var _precheckBehavior: Element? = null,
    public var cardinalityBehavior: String? = null,
    public var _cardinalityBehavior: Element? = null,
    @Serializable(with = PlanDefinitionActionDefinitionSerializer::class)
    public var definition: PlanDefinition.Action.Definition? = null,
    public var transform: String? = null,
    public var _transform: Element? = null,
    public var dynamicValue: List<@Serializable(with = PlanDefinitionActionDynamicValueSerializer::class) PlanDefinition.Action.DynamicValue>? = null,
    public var action: List<@Serializable(with = PlanDefinitionActionSerializer::class) PlanDefinition.Action>? = null
)
{
    // The only factory here, paired with the instance method toModel for the reverse direction.
    companion object {
        /**
         * Copies each model field into its surrogate form. Lists pass through takeIf, so an empty
         * list becomes null rather than an empty surrogate list. Single primitives give
         * value?.value for the text and toElement() for the Element side; enumerations give
         * value?.code, the code string. For goalId, the value list is kept only if at least one
         * entry is non-null, and the same test applies to the element list. For example, ids with
         * value "x" and no toElement result, then no value with element E, give goalId ["x", null]
         * and _goalId [Element(), E]. subject, timing, type and definition are copied as-is.
         */
        public fun fromModel(model: PlanDefinition.Action): PlanDefinitionActionSurrogate = PlanDefinitionActionSurrogate(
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
            reason = model.reason.takeIf { it.isNotEmpty() },
            documentation = model.documentation.takeIf { it.isNotEmpty() },
            goalId = model.goalId.map { it.value }.takeIf { it.any { it != null } },
            // Missing elements are replaced by empty placeholders so both lists stay aligned
            _goalId = model.goalId.map { it.toElement() }.takeIf { it.any { it != null } }?.map { it ?: Element() },
            subject = model.subject,
            trigger = model.trigger.takeIf { it.isNotEmpty() },
            condition = model.condition.takeIf { it.isNotEmpty() },
            input = model.input.takeIf { it.isNotEmpty() },
            output = model.output.takeIf { it.isNotEmpty() },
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
            definition = model.definition,
            transform = model.transform?.value,
            _transform = model.transform?.toElement(),
            dynamicValue = model.dynamicValue.takeIf { it.isNotEmpty() },
            action = model.action.takeIf { it.isNotEmpty() }
        )
    }

    // Rebuilds the model, turning every null list back into an empty one with orEmpty. Strings are
    // rebuilt with String.of from the value and its Element, and transform is rebuilt with
    // Canonical.of. Each behavior and priority enumeration is built only when its code string is
    // non-null: the code goes through the enum's fromCode, then Enumeration.of joins it with the
    // Element. If the code is null, the field is null even when an `_` Element exists. In goalId,
    // when only one side is present, the other is padded to the same length; ["x","y"] with no
    // elements zips to ("x",null),("y",null). When both sides are present, zip stops at the
    // shorter list. The !! throws NullPointerException for any pair where Id.of returns null.
    public fun toModel(): PlanDefinition.Action = PlanDefinition.Action(
        id = id,
        extension = extension.orEmpty(),
        modifierExtension = modifierExtension.orEmpty(),
        prefix = dev.ohs.fhir.model.r4b.String.of(prefix, _prefix),
        title = dev.ohs.fhir.model.r4b.String.of(title, _title),
        description = dev.ohs.fhir.model.r4b.String.of(description, _description),
        textEquivalent = dev.ohs.fhir.model.r4b.String.of(textEquivalent, _textEquivalent),
        priority = priority?.let { Enumeration.of(PlanDefinition.RequestPriority.fromCode(it), _priority) },
        code = code.orEmpty(),
        reason = reason.orEmpty(),
        documentation = documentation.orEmpty(),
        // Values and elements are paired by position; a missing side is padded with nulls
        goalId = if (goalId == null && _goalId == null) emptyList() else {
                (goalId ?: List(_goalId!!.size) { null })
                    .zip(_goalId ?: List(goalId!!.size) { null })
                    .map { (goalIdV, goalIdE) -> Id.of(goalIdV, goalIdE)!! }
                    .toList()
            },
        subject = subject,
        trigger = trigger.orEmpty(),
        condition = condition.orEmpty(),
        input = input.orEmpty(),
        output = output.orEmpty(),
        relatedAction = relatedAction.orEmpty(),
        timing = timing,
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
        action = action.orEmpty()
    )
}
