/*
 * Converts between the CapabilityStatement.Messaging.SupportedMessage model and a flat
 * serializable form that kotlinx.serialization encodes. Each primitive (mode, definition) is split
 * into a raw value field and an underscore-prefixed Element field. fromModel flattens a model
 * before encoding, and toModel rebuilds the model after decoding.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.CapabilityStatement
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class CapabilityStatementMessagingSupportedMessageSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var mode: String? = null,
    var _mode: Element? = null,
    var definition: String? = null,
    var _definition: Element? = null,
) {
    /**
     * Mode and definition are required here. If mode is null, mode!! throws a
     * NullPointerException, and the !! after Canonical.of throws whenever that call yields null.
     */
    fun toModel(): CapabilityStatement.Messaging.SupportedMessage {
        return CapabilityStatement.Messaging.SupportedMessage(
            id = id,
            extension = extension.orEmpty(),
            modifierExtension = modifierExtension.orEmpty(),
            mode = Enumeration.of(CapabilityStatement.EventCapabilityMode.fromCode(mode!!), _mode),
            definition = Canonical.of(definition, _definition)!!,
        )
    }

    companion object {
        /**
         * Empty extension lists are written as null and read back as empty lists through orEmpty.
         * This way, absent and empty lists both round-trip to an empty list.
         */
        fun fromModel(model: CapabilityStatement.Messaging.SupportedMessage): CapabilityStatementMessagingSupportedMessageSurrogate {
            return CapabilityStatementMessagingSupportedMessageSurrogate(
                id = model.id,
                extension = model.extension.takeIf { it.isNotEmpty() },
                modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
                mode = model.mode.value?.code,
                _mode = model.mode.toElement(),
                definition = model.definition.value,
                _definition = model.definition.toElement(),
            )
        }
    }
}
