/*
 * Converts a capability statement messaging endpoint between its model form and a flat
 * serializable form. In the flat form the address is split into a plain string and a separate
 * Element. fromModel builds the flat form, and toModel rebuilds the model from it.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CapabilityStatement
import dev.ohs.fhir.model.r4.Coding
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Url
import dev.ohs.fhir.model.r4.serializers.CodingSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/** CapabilityStatementMessagingEndpoint */
@Serializable
public data class CapabilityStatementMessagingEndpointSurrogate(
  public var id: kotlin.String? = null,
  public var extension: kotlin.collections.List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: kotlin.collections.List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var protocol: @Serializable(with = CodingSerializer::class) Coding,
  public var address: kotlin.String? = null,
  public var _address: Element? = null
) {
  public companion object {
    /**
     * Empty extension lists are stored as null rather than as empty lists.
     */
    public fun fromModel(model: CapabilityStatement.Messaging.Endpoint):
        CapabilityStatementMessagingEndpointSurrogate {
      return CapabilityStatementMessagingEndpointSurrogate(model.id,
          model.extension.takeIf { it.isNotEmpty() }, model.modifierExtension.takeIf { it.isNotEmpty() },
          model.protocol, model.address.value, model.address.toElement())
    }
  }

  public fun toModel(): CapabilityStatement.Messaging.Endpoint {
    // Null extension lists come back as empty lists, and Url.of joins the address string with its
    // element again.
    return CapabilityStatement.Messaging.Endpoint(id, extension ?: emptyList(),
        modifierExtension ?: emptyList(), protocol, Url.of(address, _address)!!)
  }
}
