/*
 * Maps ProductShelfLife to ProductShelfLifeSurrogate and lets that surrogate's generated
 * serializer read and write it. Output therefore has the surrogate's field layout, and any format
 * the serializer supports is accepted.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ProductShelfLife
import dev.ohs.fhir.model.r4.surrogates.ProductShelfLifeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ProductShelfLifeSerializer : KSerializer<ProductShelfLife> {
  internal val surrogateSerializer: KSerializer<ProductShelfLifeSurrogate> by lazy {
    ProductShelfLifeSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("ProductShelfLife", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ProductShelfLife {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ProductShelfLife) {
    // The model is converted first, and the surrogate serializer then writes to the same encoder.
    val surrogate = ProductShelfLifeSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
