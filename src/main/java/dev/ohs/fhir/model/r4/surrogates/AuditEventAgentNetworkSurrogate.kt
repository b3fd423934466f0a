/*
 * Converts the network details of an audit-event agent between the model and its serializable
 * form. address is kept as a string plus Element, and type as a code plus Element.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.AuditEvent
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class AuditEventAgentNetworkSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var address: String? = null,
  var _address: Element? = null,
  var type: String? = null,
  var _type: Element? = null,
) {
  /**
   * address is wrapped as the model's String type. type becomes an Enumeration only when its code
   * string is present, so a lone _type yields a null type.
   */
  fun toModel(): AuditEvent.Agent.Network =
    AuditEvent.Agent.Network(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      address = dev.ohs.fhir.model.r4.String.of(address, _address),
      type = type?.let { Enumeration.of(AuditEvent.AuditEventAgentNetworkType.fromCode(it), _type) },
    )

  companion object {
    // Empty extension lists become null, and the enumeration type is written as its code next to
    // its Element.
    fun fromModel(model: AuditEvent.Agent.Network): AuditEventAgentNetworkSurrogate =
      AuditEventAgentNetworkSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        address = model.address?.value,
        _address = model.address?.toElement(),
        type = model.type?.value?.code,
        _type = model.type?.toElement(),
      )
  }
}
