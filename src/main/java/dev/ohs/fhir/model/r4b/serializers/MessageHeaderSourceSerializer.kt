/*
 * Delegates MessageHeader.Source to MessageHeaderSourceSurrogate, converting with fromModel and
 * toModel around the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MessageHeader
import dev.ohs.fhir.model.r4b.surrogates.MessageHeaderSourceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MessageHeaderSourceSerializer : KSerializer<MessageHeader.Source> {
  /**
   * Fetched lazily on first use.
   */
  internal val surrogateSerializer: KSerializer<MessageHeaderSourceSurrogate> by lazy { MessageHeaderSourceSurrogate.serializer() }

  /**
   * Serial name Source over the surrogate's elements.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Source", surrogateSerializer.descriptor) }

  /**
   * Any decoder works; only toModel is done here.
   */
  override fun deserialize(decoder: Decoder): MessageHeader.Source = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MessageHeader.Source) {
    // The surrogate, not the model, is encoded.
    surrogateSerializer.serialize(encoder, MessageHeaderSourceSurrogate.fromModel(value))
  }
}
