/*
 * Maps the network part of an AuditEvent agent to and from its FHIR JSON form, keeping address and
 * type each as a value plus an underscore-prefixed Element.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.AuditEvent
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import kotlinx.serialization.Serializable

@Serializable
data class AuditEventAgentNetworkSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var address: String? = null,
  var _address: Element? = null,
  var type: String? = null,
  var _type: Element? = null,
) {
  /**
   * type is converted only when a code is present; with no code the result is null and `_type` is
   * not used. address, by contrast, is always handed to String.of together with its Element.
   */
  fun toModel(): AuditEvent.Agent.Network = AuditEvent.Agent.Network(
    id = this@AuditEventAgentNetworkSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    address = dev.ohs.fhir.model.r4b.String.of(address, _address),
    type = type?.let { Enumeration.of(AuditEvent.AuditEventAgentNetworkType.fromCode(it), _type) },
  )

  companion object {
    // A missing type leaves both type and `_type` null, and empty extension lists become null to
    // mirror orEmpty() in toModel.
    fun fromModel(model: AuditEvent.Agent.Network): AuditEventAgentNetworkSurrogate = AuditEventAgentNetworkSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      address = model.address?.value,
      _address = model.address?.toElement(),
      type = model.type?.value?.code,
      _type = model.type?.toElement(),
    )
  }
}
