/*
 * Serializes ChargeItem.Product through ChargeItemProductSurrogate, leaving field encoding to that
 * surrogate's serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ChargeItem
import dev.ohs.fhir.model.r4b.surrogates.ChargeItemProductSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ChargeItemProductSerializer : KSerializer<ChargeItem.Product> {
  /**
   * Not created until the first use of this serializer or its descriptor.
   */
  internal val surrogateSerializer: KSerializer<ChargeItemProductSurrogate> by lazy { ChargeItemProductSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Product", surrogateSerializer.descriptor) }

  /**
   * Any Decoder is accepted. The surrogate is read in full, and then toModel builds the Product.
   */
  override fun deserialize(decoder: Decoder): ChargeItem.Product = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ChargeItem.Product) {
    surrogateSerializer.serialize(encoder, ChargeItemProductSurrogate.fromModel(value))
  }
}
