/*
 * Maps ProductShelfLife to ProductShelfLifeSurrogate and back around the surrogate's serializer.
 * The surrogate holds the wire layout, and toModel and fromModel handle the conversion in each
 * direction.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ProductShelfLife
import dev.ohs.fhir.model.r4b.surrogates.ProductShelfLifeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ProductShelfLifeSerializer : KSerializer<ProductShelfLife> {
  internal val surrogateSerializer: KSerializer<ProductShelfLifeSurrogate> by lazy { ProductShelfLifeSurrogate.serializer() }

  /**
   * Serial name "ProductShelfLife", with elements taken from the surrogate.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("ProductShelfLife", surrogateSerializer.descriptor) }

  /**
   * Errors from the surrogate decode or from toModel are not handled here.
   */
  override fun deserialize(decoder: Decoder): ProductShelfLife = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ProductShelfLife) {
    surrogateSerializer.serialize(encoder, ProductShelfLifeSurrogate.fromModel(value))
  }
}
