/*
 * Serializes Quantity through QuantitySurrogate: fromModel runs before writing and toModel after
 * reading, and the surrogate's generated serializer does the encoding and decoding with the
 * encoder or decoder it receives.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.surrogates.QuantitySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object QuantitySerializer : KSerializer<Quantity> {
  internal val surrogateSerializer: KSerializer<QuantitySurrogate> by lazy {
    // Fetched lazily on first use.
    QuantitySurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Serial name "Quantity" over the surrogate's elements.
    SerialDescriptor("Quantity", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Quantity {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Quantity) {
    val surrogate = QuantitySurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
