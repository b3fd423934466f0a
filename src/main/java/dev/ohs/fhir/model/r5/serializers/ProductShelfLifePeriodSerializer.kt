/*
 * Converts ProductShelfLife.Period by mapping it to and from ProductShelfLifePeriodSurrogate, and
 * delegates all encoding and decoding to that surrogate's serializer. Unlike
 * ProductShelfLifeSerializer, it does no JSON reshaping and accepts any format.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ProductShelfLife
import dev.ohs.fhir.model.r5.surrogates.ProductShelfLifePeriodSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ProductShelfLifePeriodSerializer : KSerializer<ProductShelfLife.Period> {
  internal val surrogateSerializer by lazy { ProductShelfLifePeriodSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Period", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ProductShelfLife.Period =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * fromModel runs before any output is written.
   */
  override fun serialize(encoder: Encoder, value: ProductShelfLife.Period) {
    surrogateSerializer.serialize(encoder, ProductShelfLifePeriodSurrogate.fromModel(value))
  }
}
