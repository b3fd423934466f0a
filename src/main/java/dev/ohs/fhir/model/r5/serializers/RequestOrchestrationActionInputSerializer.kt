/*
 * Converts RequestOrchestration.Action.Input to and from a surrogate and delegates the actual
 * serialization to the surrogate's serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.RequestOrchestration
import dev.ohs.fhir.model.r5.surrogates.RequestOrchestrationActionInputSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RequestOrchestrationActionInputSerializer : KSerializer<RequestOrchestration.Action.Input> {
  internal val surrogateSerializer by lazy { RequestOrchestrationActionInputSurrogate.serializer() }

  /**
   * Keeps the surrogate's layout but reports it as Input. It is lazy, so the surrogate serializer
   * is created on the first descriptor read.
   */
  override val descriptor by lazy { SerialDescriptor("Input", surrogateSerializer.descriptor) }

  /**
   * Errors from decoding surface before toModel is called.
   */
  override fun deserialize(decoder: Decoder): RequestOrchestration.Action.Input =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: RequestOrchestration.Action.Input) {
    surrogateSerializer.serialize(encoder, RequestOrchestrationActionInputSurrogate.fromModel(value))
  }
}
