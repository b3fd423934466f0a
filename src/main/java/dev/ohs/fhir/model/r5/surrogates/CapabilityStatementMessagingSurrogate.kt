/*
 * Converts a CapabilityStatement messaging block between the model and a flat serializable
 * surrogate. reliableCache and documentation are each split into a value and an `_`-prefixed
 * Element. The endpoint and supportedMessage lists are encoded by the serializers named on them.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CapabilityStatement
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.UnsignedInt
import dev.ohs.fhir.model.r5.serializers.CapabilityStatementMessagingEndpointSerializer
import dev.ohs.fhir.model.r5.serializers.CapabilityStatementMessagingSupportedMessageSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * reliableCache is held as a plain Int, and this class does no range check on it before
 * UnsignedInt.of receives it.
 */
@Serializable
internal data class CapabilityStatementMessagingSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var endpoint: List<@Serializable(with = CapabilityStatementMessagingEndpointSerializer::class) CapabilityStatement.Messaging.Endpoint>? = null,
  var reliableCache: Int? = null,
  var _reliableCache: Element? = null,
  var documentation: String? = null,
  var _documentation: Element? = null,
  var supportedMessage: List<@Serializable(with = CapabilityStatementMessagingSupportedMessageSerializer::class) CapabilityStatement.Messaging.SupportedMessage>? = null,
) {
  /**
   * Nothing is required here: each primitive is built without `!!`, and null lists become empty.
   * For example, a block with only documentation gives empty endpoint and supportedMessage lists.
   */
  fun toModel(): CapabilityStatement.Messaging =
    CapabilityStatement.Messaging(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      endpoint = endpoint.orEmpty(),
      reliableCache = UnsignedInt.of(reliableCache, _reliableCache),
      documentation = Markdown.of(documentation, _documentation),
      supportedMessage = supportedMessage.orEmpty(),
    )

  companion object {
    // Empty lists become null, and reliableCache is read back as its Int value, so toModel
    // receives the same shapes it produced.
    fun fromModel(model: CapabilityStatement.Messaging): CapabilityStatementMessagingSurrogate =
      CapabilityStatementMessagingSurrogate(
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
