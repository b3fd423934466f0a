/*
 * Converts AdverseEvent.ContributingFactor to and from a serializable form: fromModel stores empty
 * extension lists as null, and toModel turns null back into empty lists.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.AdverseEvent
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.AdverseEventContributingFactorItemSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class AdverseEventContributingFactorSurrogate(
    var id: String? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,
    @Serializable(with = AdverseEventContributingFactorItemSerializer::class)
    var item: AdverseEvent.ContributingFactor.Item,
) {
    /**
     * With orEmpty, a missing or null extension list gives the model an empty list, never null.
     */
    fun toModel(): AdverseEvent.ContributingFactor =
        AdverseEvent.ContributingFactor(
            id = id,
            extension = extension.orEmpty(),
            modifierExtension = modifierExtension.orEmpty(),
            item = item,
        )

    companion object {
        // Inverse of toModel: ifEmpty maps an empty list to null, so an empty list survives a
        // round trip as empty.
        fun fromModel(model: AdverseEvent.ContributingFactor) =
            AdverseEventContributingFactorSurrogate(
                id = model.id,
                extension = model.extension.ifEmpty { null },
                modifierExtension = model.modifierExtension.ifEmpty { null },
                item = model.item,
            )
    }
}
