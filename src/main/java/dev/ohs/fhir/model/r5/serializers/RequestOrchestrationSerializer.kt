/*
 * Serializes RequestOrchestration by delegating to its surrogate's serializer, converting with
 * fromModel before writing and toModel after reading.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.RequestOrchestration
import dev.ohs.fhir.model.r5.surrogates.RequestOrchestrationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RequestOrchestrationSerializer : KSerializer<RequestOrchestration> {
  internal val surrogateSerializer by lazy { RequestOrchestrationSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("RequestOrchestration", surrogateSerializer.descriptor) }

  /**
   * No JSON rewriting happens here, unlike the Action serializers, so the decoder is handed
   * straight to the surrogate serializer.
   */
  override fun deserialize(decoder: Decoder): RequestOrchestration =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: RequestOrchestration) {
    surrogateSerializer.serialize(encoder, RequestOrchestrationSurrogate.fromModel(value))
  }
}
