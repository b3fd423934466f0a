/*
 * Converts CapabilityStatement.Messaging to and from a flat serializable form in which each
 * primitive is split into a raw value field and an underscore-prefixed Element field. Decoding
 * fills this class and then calls toModel. Encoding starts from fromModel. The two directions
 * mirror each other, so a model with empty lists maps to null fields and back to empty lists.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CapabilityStatement
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Markdown
import dev.ohs.fhir.model.r4.UnsignedInt
import dev.ohs.fhir.model.r4.serializers.CapabilityStatementMessagingEndpointSerializer
import dev.ohs.fhir.model.r4.serializers.CapabilityStatementMessagingSupportedMessageSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Each list element type names its own serializer, so nested extensions, endpoints and supported
 * messages are encoded by those serializers rather than by generated ones.
 */
@Serializable
internal data class CapabilityStatementMessagingSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var endpoint: List<@Serializable(CapabilityStatementMessagingEndpointSerializer::class) CapabilityStatement.Messaging.Endpoint>? = null,
  var reliableCache: Int? = null,
  var _reliableCache: Element? = null,
  var documentation: String? = null,
  var _documentation: Element? = null,
  var supportedMessage: List<@Serializable(CapabilityStatementMessagingSupportedMessageSerializer::class) CapabilityStatement.Messaging.SupportedMessage>? = null
) {
    /**
     * Null lists become empty lists, so the model never holds null collections. The value and its
     * underscore sibling are merged back into one UnsignedInt or Markdown by its of factory.
     */
    fun toModel(): CapabilityStatement.Messaging {
        return CapabilityStatement.Messaging(
            id = id,
            extension = extension.orEmpty(),
            modifierExtension = modifierExtension.orEmpty(),
            endpoint = endpoint.orEmpty(),
            reliableCache = UnsignedInt.of(reliableCache, _reliableCache),
            documentation = Markdown.of(documentation, _documentation),
            supportedMessage = supportedMessage.orEmpty(),
        )
    }

    companion object {
        /**
         * Empty model lists become null here. When reliableCache is null, both reliableCache and
         * _reliableCache stay null.
         */
        fun fromModel(model: CapabilityStatement.Messaging): CapabilityStatementMessagingSurrogate {
            return CapabilityStatementMessagingSurrogate(
                id = model.id,
                extension = model.extension.ifEmpty { null },
                modifierExtension = model.modifierExtension.ifEmpty { null },
                endpoint = model.endpoint.ifEmpty { null },
                reliableCache = model.reliableCache?.value,
                _reliableCache = model.reliableCache?.toElement(),
                documentation = model.documentation?.value,
                _documentation = model.documentation?.toElement(),
                supportedMessage = model.supportedMessage.ifEmpty { null },
            )
        }
    }
}
