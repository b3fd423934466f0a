/*
 * Serializes MessageHeader.Destination by plain delegation to MessageHeaderDestinationSurrogate,
 * converting with fromModel and toModel around each call.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MessageHeader
import dev.ohs.fhir.model.r4b.surrogates.MessageHeaderDestinationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MessageHeaderDestinationSerializer : KSerializer<MessageHeader.Destination> {
  /**
   * Resolved on first access; every call shares it.
   */
  internal val surrogateSerializer: KSerializer<MessageHeaderDestinationSurrogate> by lazy { MessageHeaderDestinationSurrogate.serializer() }

  /**
   * Serial name Destination over the surrogate's elements.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Destination", surrogateSerializer.descriptor) }

  /**
   * No format check; any decoder the surrogate serializer supports works here.
   */
  override fun deserialize(decoder: Decoder): MessageHeader.Destination = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MessageHeader.Destination) {
    surrogateSerializer.serialize(encoder, MessageHeaderDestinationSurrogate.fromModel(value))
  }
}
