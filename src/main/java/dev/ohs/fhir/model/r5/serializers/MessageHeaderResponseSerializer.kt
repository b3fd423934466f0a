/*
 * Serializes MessageHeader.Response by delegating to MessageHeaderResponseSurrogate's generated
 * serializer. fromModel and toModel are the only conversion steps.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.MessageHeader
import dev.ohs.fhir.model.r5.surrogates.MessageHeaderResponseSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MessageHeaderResponseSerializer : KSerializer<MessageHeader.Response> {
  internal val surrogateSerializer by lazy { MessageHeaderResponseSurrogate.serializer() }

  /**
   * Reuses the surrogate's elements under the serial name "Response".
   */
  override val descriptor by lazy { SerialDescriptor("Response", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MessageHeader.Response =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MessageHeader.Response) {
    surrogateSerializer.serialize(encoder, MessageHeaderResponseSurrogate.fromModel(value))
  }
}
