/*
 * Converts a PlanDefinition action between the model class and a flat serializable shape, where
 * each primitive is split into a raw value field and a matching underscore-named Element field.
 * toModel joins each value/Element pair back into one typed primitive or enumeration, and
 * fromModel splits them apart again. Empty model lists are stored as null and null lists are read
 * back as empty, so the model never sees null collections. Nested action types and complex fields
 * are passed through unchanged in both directions.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.DataRequirement
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Id
import dev.ohs.fhir.model.r4.PlanDefinition
import dev.ohs.fhir.model.r4.RelatedArtifact
import dev.ohs.fhir.model.r4.String as R4String
import dev.ohs.fhir.model.r4.TriggerDefinition
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates a serializer from these constructor properties, so each property
 * name is a serialized key and every property defaults to null when its key is absent.
 */
@Serializable
internal data class PlanDefinitionActionSurrogate internal constructor(
    var id: String? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,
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
    var code: List<CodeableConcept>? = null,
    var reason: List<CodeableConcept>? = null,
    var documentation: List<RelatedArtifact>? = null,
    var goalId: List<String?>? = null,
    var _goalId: List<Element?>? = null,
    var subject: PlanDefinition.Action.Subject? = null,
    var trigger: List<TriggerDefinition>? = null,
    var condition: List<PlanDefinition.Action.Condition>? = null,
    var input: List<DataRequirement>? = null,
    var output: List<DataRequirement>? = null,
    var relatedAction: List<PlanDefinition.Action.RelatedAction>? = null,
    var timing: PlanDefinition.Action.Timing? = null,
    var participant: List<PlanDefinition.Action.Participant>? = null,
    var type: CodeableConcept? = null,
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
    var definition: PlanDefinition.Action.Definition? = null,
    var transform: String? = null,
    var _transform: Element? = null,
    var dynamicValue: List<PlanDefinition.Action.DynamicValue>? = null,
    var action: List<PlanDefinition.Action>? = null,
) {
    // Builds the model by pairing each raw value with its sibling Element through the primitive's
    // of factory. It maps each code string to its enum constant and turns every null list into an
    // empty one.
    fun toModel(): PlanDefinition.Action {
        return PlanDefinition.Action(
            id = id,
            extension = extension.orEmpty(),
            modifierExtension = modifierExtension.orEmpty(),
            prefix = R4String.of(prefix, _prefix),
            title = R4String.of(title, _title),
            description = R4String.of(description, _description),
            textEquivalent = R4String.of(textEquivalent, _textEquivalent),
            priority =
                priority?.let {
                    // The enumeration is built only when the code string is present. fromCode maps
                    // the code to the RequestPriority constant, and Enumeration.of attaches the
                    // _priority element to it.
                    Enumeration.of(PlanDefinition.RequestPriority.fromCode(it), _priority)
                },
            code = code.orEmpty(),
            reason = reason.orEmpty(),
            documentation = documentation.orEmpty(),
            goalId =
                if (goalId == null && _goalId == null) {
                    // If both lists are absent, no goal ids exist. Otherwise zip truncates to the
                    // shorter list when both are present with different lengths. For example,
                    // goalId ["a","b"] with a one-entry _goalId yields only ("a", element). The !!
                    // means Id.of must return a non-null Id for every pair it is given.
                    emptyList()
                } else {
                    // Values and elements are paired by position; a missing side is padded with nulls.
                    (goalId ?: List(_goalId!!.size) { null })
                        .zip(_goalId ?: List(goalId!!.size) { null })
                        .map { (value, element) -> Id.of(value, element)!! }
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
            groupingBehavior =
                groupingBehavior?.let {
                    // This follows the same pattern as priority: nothing is built without a code
                    // string. Each of the five behavior fields decodes through its own enum type,
                    // here ActionGroupingBehavior.
                    Enumeration.of(
                        PlanDefinition.ActionGroupingBehavior.fromCode(it),
                        _groupingBehavior,
                    )
                },
            selectionBehavior =
                selectionBehavior?.let {
                    Enumeration.of(
                        PlanDefinition.ActionSelectionBehavior.fromCode(it),
                        _selectionBehavior,
                    )
                },
            requiredBehavior =
                requiredBehavior?.let {
                    Enumeration.of(
                        PlanDefinition.ActionRequiredBehavior.fromCode(it),
                        _requiredBehavior,
                    )
                },
            precheckBehavior =
                precheckBehavior?.let {
                    Enumeration.of(
                        PlanDefinition.ActionPrecheckBehavior.fromCode(it),
                        _precheckBehavior,
                    )
                },
            cardinalityBehavior =
                cardinalityBehavior?.let {
                    // Cardinality is the last of the five behavior enumerations, and it pairs with
                    // _cardinalityBehavior. The transform that follows uses Canonical.of instead,
                    // because it is a canonical reference and not an enum.
                    Enumeration.of(
                        PlanDefinition.ActionCardinalityBehavior.fromCode(it),
                        _cardinalityBehavior,
                    )
                },
            definition = definition,
            transform = Canonical.of(transform, _transform),
            dynamicValue = dynamicValue.orEmpty(),
            action = action.orEmpty(),
        )
    }

    // Placing fromModel in the companion lets callers create a surrogate from a model without an
    // instance, which mirrors toModel on the instance side.
    companion object {
        /**
         * Reads each optional model primitive with safe calls, so an absent primitive leaves both
         * its value and its Element as null. Enumerations are stored as their code string, and
         * empty lists become null.
         */
        fun fromModel(model: PlanDefinition.Action): PlanDefinitionActionSurrogate {
            // The goalId values are kept only when at least one value is non-null. The _goalId
            // list is kept only when at least one element is non-null, and its null gaps become an
            // empty Element() so positions stay aligned. For example, elements [e1, null] become
            // [e1, Element()]. Both lists come from the same model.goalId, so they have equal
            // length and toModel's zip drops nothing. If every value is null but some element
            // exists, goalId is null, and toModel pads the values with nulls.
            return PlanDefinitionActionSurrogate(
                id = model.id,
                extension = model.extension.ifEmpty { null },
                modifierExtension = model.modifierExtension.ifEmpty { null },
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
                reason = model.reason.ifEmpty { null },
                documentation = model.documentation.ifEmpty { null },
                goalId = model.goalId.map { it.value }.toList().takeUnless { it.all { it == null } },
                _goalId =
                    model.goalId
                        .map { it.toElement() }
                        .takeUnless { it.all { it == null } }
                        ?.map { it ?: Element() }
                        ?.toList(),
                subject = model.subject,
                trigger = model.trigger.ifEmpty { null },
                condition = model.condition.ifEmpty { null },
                input = model.input.ifEmpty { null },
                output = model.output.ifEmpty { null },
                relatedAction = model.relatedAction.ifEmpty { null },
                timing = model.timing,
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
}
