/*
 * Serializes MessageHeader.Response by converting it to MessageHeaderResponseSurrogate and letting
 * that type's serializer write it. Reading decodes the surrogate and calls toModel. No
 * JSON-specific logic is involved.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MessageHeader
import dev.ohs.fhir.model.r4.surrogates.MessageHeaderResponseSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MessageHeaderResponseSerializer : KSerializer<MessageHeader.Response> {
  internal val surrogateSerializer: KSerializer<MessageHeaderResponseSurrogate> by lazy {
    MessageHeaderResponseSurrogate.serializer()
  }

  /**
   * Names the surrogate's layout Response. The descriptor is computed lazily together with the
   * surrogate serializer.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Response", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MessageHeader.Response {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MessageHeader.Response) {
    val surrogate = MessageHeaderResponseSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
