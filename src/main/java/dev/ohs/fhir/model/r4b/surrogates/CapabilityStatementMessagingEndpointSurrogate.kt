/*
 * Converts a capability statement's messaging endpoint to and from a flat serializable form, where
 * the address URL is split into its string value and a separate `_address` element. `fromModel`
 * turns empty extension lists into null, and `toModel` turns null back into empty lists.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CapabilityStatement
import dev.ohs.fhir.model.r4b.Coding
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Url
import kotlinx.serialization.Serializable

@Serializable
internal data class CapabilityStatementMessagingEndpointSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var protocol: Coding,
  var address: String? = null,
  var _address: Element? = null,
  ) {

  companion object {
    fun fromModel(
      model: CapabilityStatement.Messaging.Endpoint,
      ): CapabilityStatementMessagingEndpointSurrogate =
      CapabilityStatementMessagingEndpointSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        protocol = model.protocol,
        address = model.address.value,
        _address = model.address.toElement(),
      )
  }

  /**
   * The `!!` throws if `Url.of` returns null for the given address and `_address` pair, so the
   * rebuilt endpoint always has a non-null address.
   */
  fun toModel(
    ): CapabilityStatement.Messaging.Endpoint = CapabilityStatement.Messaging.Endpoint(
    id = id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    protocol = protocol,
    address = Url.of(value = address, element = _address)!!,
  )
}
