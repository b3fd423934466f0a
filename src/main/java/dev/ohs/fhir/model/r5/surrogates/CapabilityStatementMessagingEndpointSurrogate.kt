/*
 * Converts a capability statement messaging endpoint between its domain model and a flat
 * serializable form, in which the address is split into a raw string and a companion `_address`
 * element. `toModel` and `fromModel` mirror each other: null extension lists become empty lists,
 * and empty ones become null.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CapabilityStatement
import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Url
import kotlinx.serialization.Serializable

@Serializable
public data class CapabilityStatementMessagingEndpointSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var protocol: Coding,
  var address: String? = null,
  var _address: Element? = null,
) {
  /**
   * The `!!` throws whenever `Url.of` yields null for the value and element pair, so conversion
   * fails rather than building an endpoint without an address.
   */
  public fun toModel(): CapabilityStatement.Messaging.Endpoint =
    CapabilityStatement.Messaging.Endpoint(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      protocol = protocol,
      address = Url.of(address, _address)!!,
    )

  public companion object {
    // Empty extension lists map to null, which `orEmpty` in `toModel` turns back into empty lists.
    public fun fromModel(model: CapabilityStatement.Messaging.Endpoint):
      CapabilityStatementMessagingEndpointSurrogate = CapabilityStatementMessagingEndpointSurrogate(
      id = model.id,
      extension = model.extension.takeIf { it.isNotEmpty() },
      modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
      protocol = model.protocol,
      address = model.address.value,
      _address = model.address.toElement(),
    )
  }
}
