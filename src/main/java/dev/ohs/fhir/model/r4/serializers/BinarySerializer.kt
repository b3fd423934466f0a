/*
 * Serializes Binary by delegating to BinarySurrogate's serializer, after fromModel on write and
 * before toModel on read; no JSON-specific handling is applied.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Binary
import dev.ohs.fhir.model.r4.surrogates.BinarySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BinarySerializer : KSerializer<Binary> {
  /**
   * Fetched once, on first access.
   */
  internal val surrogateSerializer: KSerializer<BinarySurrogate> by lazy {
    BinarySurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Named Binary, with elements taken from the surrogate descriptor.
    SerialDescriptor("Binary", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Binary {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Binary) {
    val surrogate = BinarySurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
