/*
 * Serializes CommunicationRequest.Occurrence by converting to and from its surrogate, with
 * encoding and decoding left entirely to the surrogate serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.CommunicationRequest
import dev.ohs.fhir.model.r5.surrogates.CommunicationRequestOccurrenceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CommunicationRequestOccurrenceSerializer : KSerializer<CommunicationRequest.Occurrence> {
  /**
   * Resolved lazily on first access.
   */
  internal val surrogateSerializer by lazy { CommunicationRequestOccurrenceSurrogate.serializer() }

  /**
   * The surrogate's layout under the serial name Occurrence.
   */
  override val descriptor by lazy { SerialDescriptor("Occurrence", surrogateSerializer.descriptor) }

  /**
   * Decodes the surrogate directly from the decoder; no resourceType removal or flattening happens
   * here, unlike the payload serializers.
   */
  override fun deserialize(decoder: Decoder): CommunicationRequest.Occurrence =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CommunicationRequest.Occurrence) {
    surrogateSerializer.serialize(encoder, CommunicationRequestOccurrenceSurrogate.fromModel(value))
  }
}
