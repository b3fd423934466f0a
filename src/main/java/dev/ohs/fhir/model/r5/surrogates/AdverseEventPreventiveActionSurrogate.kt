/*
 * Maps an AdverseEvent.PreventiveAction to and from a serializable surrogate whose extension lists
 * are nullable. fromModel turns empty lists into null and toModel turns null back into empty
 * lists, so an absent list and an empty one give the same model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.AdverseEvent
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.AdverseEventPreventiveActionItemSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class AdverseEventPreventiveActionSurrogate(
    public var id: String? = null,
    public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class)
    Extension>? = null,
    @Serializable(with = AdverseEventPreventiveActionItemSerializer::class)
    public var item: AdverseEvent.PreventiveAction.Item,
) {
    /**
     * A missing extension or modifierExtension list becomes an empty list, while id and the
     * required item are copied unchanged.
     */
    public fun toModel(): AdverseEvent.PreventiveAction = AdverseEvent.PreventiveAction(
        id = this.id,
        extension = this.extension ?: listOf(),
        modifierExtension = this.modifierExtension ?: listOf(),
        item = this.item,
    )

    public companion object {
        // Empty lists become null, so a round trip through toModel restores them as empty lists
        // and keeps the item as it was.
        public fun fromModel(model: AdverseEvent.PreventiveAction):
                AdverseEventPreventiveActionSurrogate = AdverseEventPreventiveActionSurrogate(
            id = model.id,
            extension = model.extension.ifEmpty { null },
            modifierExtension = model.modifierExtension.ifEmpty { null },
            item = model.item,
        )
    }
}
