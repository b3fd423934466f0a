/*
 * Delegates CommunicationRequest.Occurrence to its surrogate's generated serializer in any format.
 * Reshaping of the "occurrence" key with FhirJsonTransformer happens one level up, in
 * CommunicationRequestSerializer, not here.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.CommunicationRequest
import dev.ohs.fhir.model.r4b.surrogates.CommunicationRequestOccurrenceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CommunicationRequestOccurrenceSerializer : KSerializer<CommunicationRequest.Occurrence> {
  internal val surrogateSerializer: KSerializer<CommunicationRequestOccurrenceSurrogate> by lazy { CommunicationRequestOccurrenceSurrogate.serializer() }

  /**
   * Lazily built from the surrogate's descriptor, changing only the serial name.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Occurrence", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): CommunicationRequest.Occurrence = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CommunicationRequest.Occurrence) {
    // A throwing fromModel leaves the encoder untouched.
    surrogateSerializer.serialize(encoder, CommunicationRequestOccurrenceSurrogate.fromModel(value))
  }
}
