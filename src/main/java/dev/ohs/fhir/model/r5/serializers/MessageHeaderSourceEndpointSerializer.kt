/*
 * Serializes MessageHeader.Source.Endpoint through MessageHeaderSourceEndpointSurrogate. This
 * object only converts between model and surrogate, in each direction.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.MessageHeader
import dev.ohs.fhir.model.r5.surrogates.MessageHeaderSourceEndpointSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MessageHeaderSourceEndpointSerializer : KSerializer<MessageHeader.Source.Endpoint> {
  internal val surrogateSerializer by lazy { MessageHeaderSourceEndpointSurrogate.serializer() }

  /**
   * Wraps the surrogate's layout under the serial name "Endpoint".
   */
  override val descriptor by lazy { SerialDescriptor("Endpoint", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MessageHeader.Source.Endpoint =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MessageHeader.Source.Endpoint) {
    surrogateSerializer.serialize(encoder, MessageHeaderSourceEndpointSurrogate.fromModel(value))
  }
}
