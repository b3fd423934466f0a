package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Id
import dev.ohs.fhir.model.r5.RequestOrchestration
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.RequestOrchestrationActionRelatedActionOffsetSerializer
import kotlinx.serialization.Serializable

/**
 * # RequestOrchestrationActionRelatedActionSurrogate
 *
 * A relationship to another action such as "before" or "30-60 minutes after start of".
 */
@Serializable
public data class RequestOrchestrationActionRelatedActionSurrogate
    /**
     * Flat mirror of the JSON shape of RelatedAction. Each primitive appears twice: the plain
     * value (targetId, relationship, endRelationship) and an underscore-prefixed Element that
     * carries that value's own id and extensions. Every field is nullable with a null default,
     * even those with cardinality 1..1, so partial input still decodes. Required fields are
     * enforced only when toModel runs.
     */
    public constructor(
    /**
     * # RequestOrchestrationActionRelatedActionSurrogate.id
     *
     * ### Definition
     * Unique id for the element within a resource (for internal references). This may be any string
     *         value that does not contain spaces.
     *
     * ### Cardinality
     * 0..1
     */
    public var id: String? = null,
    /**
     * # RequestOrchestrationActionRelatedActionSurrogate.extension
     *
     * ### Definition
     * May be used to represent additional information that is not part of the basic definition of
     *         the element. To make the use of extensions safe and manageable, there is a strict set of governance
     *         applied to the definition and use of extensions. Though any implementer can define an extension,
     *         there is a set of requirements that SHALL be met as part of the definition of the extension.
     *
     * ### Cardinality
     * 0..*
     */
    public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    /**
     * # RequestOrchestrationActionRelatedActionSurrogate.modifierExtension
     *
     * ### Definition
     * May be used to represent additional information that is not part of the basic definition of
     *         the element and that modifies the understanding of the element in which it is contained and/or
     *         the understanding of the containing element's descendants. Usually modifier elements provide negation
     *         or qualification. To make the use of extensions safe and manageable, there is a strict set of governance
     *         applied to the definition and use of extensions. Though any implementer can define an extension,
     *         there is a set of requirements that SHALL be met as part of the definition of the extension. Applications
     *         processing a resource are required to check for modifier extensions.
     *
     * ### Cardinality
     * 0..*
     */
    public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    /**
     * # RequestOrchestrationActionRelatedActionSurrogate.targetId
     *
     * ### Definition
     * The element id of the target related action.
     *
     * ### Cardinality
     * 1..1
     */
    public var targetId: String? = null,
    /**
     * # RequestOrchestrationActionRelatedActionSurrogate._targetId
     *
     * ### Definition
     * Extensions for targetId
     *
     * ### Cardinality
     * 0..1
     */
    public var _targetId: Element? = null,
    /**
     * # RequestOrchestrationActionRelatedActionSurrogate.relationship
     *
     * ### Definition
     * The relationship of this action to the related action.
     *
     * ### Cardinality
     * 1..1
     */
    public var relationship: String? = null,
    /**
     * # RequestOrchestrationActionRelatedActionSurrogate._relationship
     *
     * ### Definition
     * Extensions for relationship
     *
     * ### Cardinality
     * 0..1
     */
    public var _relationship: Element? = null,
    /**
     * # RequestOrchestrationActionRelatedActionSurrogate.endRelationship
     *
     * ### Definition
     * The relationship of the end of this action to the related action.
     *
     * ### Cardinality
     * 0..1
     */
    public var endRelationship: String? = null,
    /**
     * # RequestOrchestrationActionRelatedActionSurrogate._endRelationship
     *
     * ### Definition
     * Extensions for endRelationship
     *
     * ### Cardinality
     * 0..1
     */
    public var _endRelationship: Element? = null,
    /**
     * # RequestOrchestrationActionRelatedActionSurrogate.offset
     *
     * ### Definition
     * A duration or range of durations to convey the timing of an action
     *
     * ### Cardinality
     * 0..1
     */
    @Serializable(with = RequestOrchestrationActionRelatedActionOffsetSerializer::class)
    public var offset: RequestOrchestration.Action.RelatedAction.Offset? = null,
) {
    // Empty extension lists become null so they are left out rather than written as empty arrays.
    // toModel turns null back into an empty list, so a round trip keeps the same model.
    // Enumerations are stored by their code string. When the model has no endRelationship, both
    // endRelationship and _endRelationship stay null.
    public companion object {
        /**
         * Converts the data model to a surrogate.
         *
         * @param model the model instance
         * @return the surrogate instance
         * @see RequestOrchestration.Action.RelatedAction
         */
        public fun fromModel(model: RequestOrchestration.Action.RelatedAction): RequestOrchestrationActionRelatedActionSurrogate =
            RequestOrchestrationActionRelatedActionSurrogate(
                id = model.id,
                extension = model.extension.takeIf { it.isNotEmpty() },
                modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
                targetId = model.targetId.value,
                _targetId = model.targetId.toElement(),
                relationship = model.relationship.value?.code,
                _relationship = model.relationship.toElement(),
                endRelationship = model.endRelationship?.value?.code,
                _endRelationship = model.endRelationship?.toElement(),
                offset = model.offset,
            )
    }

    /**
     * Converts this surrogate to the data model.
     *
     * @return the converted model instance
     * @see RequestOrchestration.Action.RelatedAction
     */
    public fun toModel(): RequestOrchestration.Action.RelatedAction = RequestOrchestration.Action.RelatedAction(
        id = id,
        extension = extension ?: emptyList(),
        modifierExtension = modifierExtension ?: emptyList(),
        targetId = Id.of(targetId, _targetId)!!,
        relationship = Enumeration.of(
            RequestOrchestration.ActionRelationshipType.fromCode(relationship!!),
            _relationship,
        ),
        endRelationship = endRelationship?.let {
            // An Enumeration is built only when the endRelationship code is present. A
            // _endRelationship Element that arrives without a code is dropped, and the model's
            // endRelationship stays null. The required relationship, by contrast, is forced with
            // !!, so a missing code throws a NullPointerException. A null result from Id.of for
            // targetId throws in the same way.
            Enumeration.of(
                RequestOrchestration.ActionRelationshipType.fromCode(it),
                _endRelationship,
            )
        },
        offset = offset,
    )
}
