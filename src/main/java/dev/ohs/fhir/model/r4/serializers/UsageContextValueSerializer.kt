/*
 * Converts UsageContext.Value to and from any kotlinx.serialization format by way of
 * UsageContextValueSurrogate. fromModel and toModel bridge the model and the surrogate, and one
 * lazily created surrogate serializer handles the actual encoding and decoding.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.UsageContext
import dev.ohs.fhir.model.r4.surrogates.UsageContextValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UsageContextValueSerializer : KSerializer<UsageContext.Value> {
  internal val surrogateSerializer: KSerializer<UsageContextValueSurrogate> by lazy {
    UsageContextValueSurrogate.serializer()
  }

  /**
   * This reuses the surrogate's descriptor, renamed "Value".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Value", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): UsageContext.Value {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: UsageContext.Value) {
    val surrogate = UsageContextValueSurrogate.fromModel(value)
    return surrogateSerializer.serialize(encoder, surrogate)
  }
}
