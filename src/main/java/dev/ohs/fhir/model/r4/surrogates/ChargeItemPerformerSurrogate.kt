/*
 * Converts between the ChargeItem.Performer model and a kotlinx-serializable surrogate, field by
 * field. Each direction treats a missing extension list and an empty one as the same thing.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.ChargeItem
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Reference
import kotlinx.serialization.Serializable

/**
 * actor has no default, so decoding input that lacks actor fails.
 */
@Serializable
data class ChargeItemPerformerSurrogate(
    var id: String? = null,

    var extension: List<Extension>? = null,

    var modifierExtension: List<Extension>? = null,

    var function: CodeableConcept? = null,

    var actor: Reference
) {
    /**
     * A null extension or modifierExtension becomes an empty list, so the model never holds null
     * there.
     */
    fun toModel(): ChargeItem.Performer {
        return ChargeItem.Performer(
            id = id,
            extension = extension ?: listOf(),
            modifierExtension = modifierExtension ?: listOf(),
            function = function,
            actor = actor
        )
    }

    companion object {
        /**
         * Empty lists become null, so toModel followed by fromModel returns null for them.
         */
        fun fromModel(model: ChargeItem.Performer): ChargeItemPerformerSurrogate {
            return ChargeItemPerformerSurrogate(
                id = model.id,
                extension = model.extension.ifEmpty { null },
                modifierExtension = model.modifierExtension.ifEmpty { null },
                function = model.function,
                actor = model.actor
            )
        }
    }
}
