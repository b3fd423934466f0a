/*
 * Maps UsageContext.Value to UsageContextValueSurrogate and back, and delegates the actual
 * encoding and decoding to the surrogate's generated serializer. Because the encoder and decoder
 * are passed through unchanged, it has no JSON check and does not call flatten or unflatten.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.UsageContext
import dev.ohs.fhir.model.r4b.surrogates.UsageContextValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UsageContextValueSerializer : KSerializer<UsageContext.Value> {
  internal val surrogateSerializer: KSerializer<UsageContextValueSurrogate> by lazy {
    UsageContextValueSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Value", surrogateSerializer.descriptor)
  }

  override fun serialize(
    encoder: Encoder,
    value: UsageContext.Value,
  ) {
    val surrogate = UsageContextValueSurrogate.fromModel(value)
    // Writes through the caller's encoder, so the value keeps whatever format and settings are
    // already in use.
    surrogateSerializer.serialize(encoder, surrogate)
  }

  override fun deserialize(decoder: Decoder): UsageContext.Value =
    surrogateSerializer.deserialize(decoder).toModel()
}
