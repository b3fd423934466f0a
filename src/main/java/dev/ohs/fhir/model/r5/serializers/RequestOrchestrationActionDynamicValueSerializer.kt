/*
 * Serializes RequestOrchestration.Action.DynamicValue through its surrogate: fromModel before
 * encoding and toModel after decoding, with the surrogate's serializer doing the format work.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.RequestOrchestration
import dev.ohs.fhir.model.r5.surrogates.RequestOrchestrationActionDynamicValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RequestOrchestrationActionDynamicValueSerializer : KSerializer<RequestOrchestration.Action.DynamicValue> {
  internal val surrogateSerializer by lazy { RequestOrchestrationActionDynamicValueSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("DynamicValue", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): RequestOrchestration.Action.DynamicValue =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * No JSON cast is made, so this path accepts any encoder, unlike the serializers here that
   * rewrite JSON objects.
   */
  override fun serialize(encoder: Encoder, value: RequestOrchestration.Action.DynamicValue) {
    surrogateSerializer.serialize(encoder, RequestOrchestrationActionDynamicValueSurrogate.fromModel(value))
  }
}
