/*
 * Serializes Communication.Payload.Content by converting to and from its surrogate, with no format
 * check and no key rewriting.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Communication
import dev.ohs.fhir.model.r5.surrogates.CommunicationPayloadContentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CommunicationPayloadContentSerializer : KSerializer<Communication.Payload.Content> {
  /**
   * Lazy, so it is obtained on first use.
   */
  internal val surrogateSerializer by lazy { CommunicationPayloadContentSurrogate.serializer() }

  /**
   * Serial name Content over the surrogate's descriptor.
   */
  override val descriptor by lazy { SerialDescriptor("Content", surrogateSerializer.descriptor) }

  /**
   * The decoder is passed straight to the surrogate serializer; toModel then builds the model.
   */
  override fun deserialize(decoder: Decoder): Communication.Payload.Content =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Communication.Payload.Content) {
    surrogateSerializer.serialize(encoder, CommunicationPayloadContentSurrogate.fromModel(value))
  }
}
