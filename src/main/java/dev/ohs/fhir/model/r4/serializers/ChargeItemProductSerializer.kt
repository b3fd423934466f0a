/*
 * Serializes ChargeItem.Product through ChargeItemProductSurrogate. serialize maps the model with
 * fromModel and encodes the result. deserialize decodes a surrogate and returns toModel of it. No
 * JSON-only logic is involved.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ChargeItem
import dev.ohs.fhir.model.r4.surrogates.ChargeItemProductSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ChargeItemProductSerializer : KSerializer<ChargeItem.Product> {
  internal val surrogateSerializer: KSerializer<ChargeItemProductSurrogate> by lazy {
    ChargeItemProductSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Product", surrogateSerializer.descriptor)
  }

  /**
   * The decoder is handed straight to the surrogate serializer, so the input must match the
   * surrogate's layout.
   */
  override fun deserialize(decoder: Decoder): ChargeItem.Product {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ChargeItem.Product) {
    val surrogate = ChargeItemProductSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
