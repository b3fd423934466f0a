/*
 * Converts MessageHeader.Destination through MessageHeaderDestinationSurrogate. The surrogate's
 * serializer performs the actual encoding and decoding, and fromModel and toModel map between the
 * two types, so any format supported by that serializer works here.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MessageHeader
import dev.ohs.fhir.model.r4.surrogates.MessageHeaderDestinationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MessageHeaderDestinationSerializer : KSerializer<MessageHeader.Destination> {
  internal val surrogateSerializer: KSerializer<MessageHeaderDestinationSurrogate> by lazy {
    MessageHeaderDestinationSurrogate.serializer()
  }

  /**
   * The descriptor is named Destination and copies the surrogate's element layout. It is created
   * lazily on first use.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Destination", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MessageHeader.Destination {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MessageHeader.Destination) {
    val surrogate = MessageHeaderDestinationSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
