/*
 * Serializes MessageHeader.Response through MessageHeaderResponseSurrogate: fromModel before
 * encoding, toModel after decoding.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MessageHeader
import dev.ohs.fhir.model.r4b.surrogates.MessageHeaderResponseSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MessageHeaderResponseSerializer : KSerializer<MessageHeader.Response> {
  /**
   * Obtained lazily and reused by the descriptor and both methods.
   */
  internal val surrogateSerializer: KSerializer<MessageHeaderResponseSurrogate> by lazy { MessageHeaderResponseSurrogate.serializer() }

  /**
   * Reports the name Response with the surrogate's structure.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Response", surrogateSerializer.descriptor) }

  /**
   * Accepts any decoder; there is no JSON-only check.
   */
  override fun deserialize(decoder: Decoder): MessageHeader.Response = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MessageHeader.Response) {
    surrogateSerializer.serialize(encoder, MessageHeaderResponseSurrogate.fromModel(value))
  }
}
