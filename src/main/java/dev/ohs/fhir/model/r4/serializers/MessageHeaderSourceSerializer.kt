/*
 * Converts MessageHeader.Source through MessageHeaderSourceSurrogate. fromModel prepares values
 * for the surrogate's serializer, and toModel rebuilds the model from the decoded surrogate. No
 * format-specific step is taken.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MessageHeader
import dev.ohs.fhir.model.r4.surrogates.MessageHeaderSourceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MessageHeaderSourceSerializer : KSerializer<MessageHeader.Source> {
  internal val surrogateSerializer: KSerializer<MessageHeaderSourceSurrogate> by lazy {
    MessageHeaderSourceSurrogate.serializer()
  }

  /**
   * Lazily gives the surrogate's element layout the serial name Source.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Source", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MessageHeader.Source {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MessageHeader.Source) {
    val surrogate = MessageHeaderSourceSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
