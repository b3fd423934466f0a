/*
 * Serializes MessageHeader.Destination.Endpoint by swapping it for
 * MessageHeaderDestinationEndpointSurrogate and letting that type's generated serializer read or
 * write it.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.MessageHeader
import dev.ohs.fhir.model.r5.surrogates.MessageHeaderDestinationEndpointSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MessageHeaderDestinationEndpointSerializer : KSerializer<MessageHeader.Destination.Endpoint> {
  internal val surrogateSerializer by lazy { MessageHeaderDestinationEndpointSurrogate.serializer() }

  /**
   * The serial name is only "Endpoint", the same as the one used in
   * MessageHeaderSourceEndpointSerializer.
   */
  override val descriptor by lazy { SerialDescriptor("Endpoint", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MessageHeader.Destination.Endpoint =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MessageHeader.Destination.Endpoint) {
    surrogateSerializer.serialize(encoder, MessageHeaderDestinationEndpointSurrogate.fromModel(value))
  }
}
