/*
 * Holds a message header destination in a flat serializable shape, where each primitive is split
 * into a raw value and an underscore-prefixed Element. toModel and fromModel convert between this
 * shape and MessageHeader.Destination, so a field added to one must be added to both.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.MessageHeader
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Url
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class MessageHeaderDestinationSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var name: String? = null,
  var _name: Element? = null,
  var target: @Serializable(with = ReferenceSerializer::class) Reference? = null,
  var endpoint: String? = null,
  var _endpoint: Element? = null,
  var receiver: @Serializable(with = ReferenceSerializer::class) Reference? = null,
) {
  /**
   * Null extension lists become empty lists. The !! makes endpoint mandatory: a
   * NullPointerException is thrown whenever Url.of returns null.
   */
  fun toModel() =
    MessageHeader.Destination(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      name = dev.ohs.fhir.model.r4b.String.of(value = name, element = _name),
      target = target,
      endpoint = Url.of(value = endpoint, element = _endpoint)!!,
      receiver = receiver,
    )

  companion object {
    // Empty extension lists are stored as null, the same as the field defaults, so toModel's
    // orEmpty turns them back into empty lists. endpoint is read without safe calls because it is
    // non-null on the model.
    fun fromModel(model: MessageHeader.Destination): MessageHeaderDestinationSurrogate =
      MessageHeaderDestinationSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        name = model.name?.value,
        _name = model.name?.toElement(),
        target = model.target,
        endpoint = model.endpoint.value,
        _endpoint = model.endpoint.toElement(),
        receiver = model.receiver,
      )
  }
}
