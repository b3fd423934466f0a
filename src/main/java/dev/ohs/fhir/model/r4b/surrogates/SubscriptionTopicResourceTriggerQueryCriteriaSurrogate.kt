/*
 * Converts a subscription topic's resource-trigger query criteria between the domain model and a
 * flat serializable form. Each primitive field is split into a raw value and an
 * underscore-prefixed Element field that carries that value's own id and extensions. toModel joins
 * each pair back into a typed primitive or enumeration, and fromModel splits them apart again.
 * Lists that are empty in the model become null here, and null lists become empty in the model.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.SubscriptionTopic
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Field pairs such as previous and _previous always travel together, and both are needed to
 * rebuild one model primitive.
 */
@Serializable
public data class SubscriptionTopicResourceTriggerQueryCriteriaSurrogate(
    public var id: String? = null,
    public var extension: List<
        @Serializable(ExtensionSerializer::class)
        Extension
    >? = null,
    public var modifierExtension: List<
        @Serializable(ExtensionSerializer::class)
        Extension
    >? = null,
    public var previous: String? = null,
    public var _previous: Element? = null,
    public var resultForCreate: String? = null,
    public var _resultForCreate: Element? = null,
    public var current: String? = null,
    public var _current: Element? = null,
    public var resultForDelete: String? = null,
    public var _resultForDelete: Element? = null,
    public var requireBoth: Boolean? = null,
    public var _requireBoth: Element? = null
) {
    public fun toModel(): SubscriptionTopic.ResourceTrigger.QueryCriteria =
        SubscriptionTopic.ResourceTrigger.QueryCriteria(
            id = id,
            extension = extension ?: emptyList(),
            modifierExtension = modifierExtension ?: emptyList(),
            previous = dev.ohs.fhir.model.r4b.String.of(previous, _previous),
            resultForCreate = resultForCreate?.let {
                Enumeration.of(
                    SubscriptionTopic.CriteriaNotExistsBehavior.fromCode(it),
                    _resultForCreate
                )
            },
            current = dev.ohs.fhir.model.r4b.String.of(current, _current),
            resultForDelete = resultForDelete?.let {
                Enumeration.of(
                    SubscriptionTopic.CriteriaNotExistsBehavior.fromCode(it),
                    _resultForDelete
                )
            },
            requireBoth = dev.ohs.fhir.model.r4b.Boolean.of(requireBoth, _requireBoth)
        )

    public companion object {
        public fun fromModel(model: SubscriptionTopic.ResourceTrigger.QueryCriteria):
            SubscriptionTopicResourceTriggerQueryCriteriaSurrogate =
            SubscriptionTopicResourceTriggerQueryCriteriaSurrogate(
                id = model.id,
                extension = model.extension.takeUnless { it.isEmpty() },
                modifierExtension = model.modifierExtension.takeUnless {
                    it.isEmpty()
                },
                previous = model.previous?.value,
                _previous = model.previous?.toElement(),
                resultForCreate = model.resultForCreate?.value?.code,
                _resultForCreate = model.resultForCreate?.toElement(),
                current = model.current?.value,
                _current = model.current?.toElement(),
                resultForDelete = model.resultForDelete?.value?.code,
                _resultForDelete = model.resultForDelete?.toElement(),
                requireBoth = model.requireBoth?.value,
                _requireBoth = model.requireBoth?.toElement()
            )
    }
}
