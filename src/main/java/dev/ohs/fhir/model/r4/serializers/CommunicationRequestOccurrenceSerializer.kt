/*
 * Serializes CommunicationRequest.Occurrence through CommunicationRequestOccurrenceSurrogate.
 * Encoding converts with fromModel and decoding converts back with toModel, and the surrogate's
 * generated serializer reads and writes the fields in between.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.CommunicationRequest
import dev.ohs.fhir.model.r4.surrogates.CommunicationRequestOccurrenceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CommunicationRequestOccurrenceSerializer : KSerializer<CommunicationRequest.Occurrence> {
  internal val surrogateSerializer: KSerializer<CommunicationRequestOccurrenceSurrogate> by lazy {
    CommunicationRequestOccurrenceSurrogate.serializer()
  }

  /**
   * This wraps the surrogate's descriptor under the name Occurrence, so formats see the
   * surrogate's elements but this serial name.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Occurrence", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): CommunicationRequest.Occurrence {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: CommunicationRequest.Occurrence) {
    val surrogate = CommunicationRequestOccurrenceSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
