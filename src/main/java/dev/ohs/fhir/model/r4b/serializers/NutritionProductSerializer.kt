/*
 * Top-level serializer for NutritionProduct. Decoding produces a NutritionProductSurrogate that
 * toModel converts, and encoding starts from NutritionProductSurrogate.fromModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.NutritionProduct
import dev.ohs.fhir.model.r4b.surrogates.NutritionProductSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object NutritionProductSerializer : KSerializer<NutritionProduct> {
  internal val surrogateSerializer: KSerializer<NutritionProductSurrogate> by lazy { NutritionProductSurrogate.serializer() }

  /**
   * Named "NutritionProduct" over the surrogate's element list.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("NutritionProduct", surrogateSerializer.descriptor) }

  /**
   * No "resourceType" handling or JSON reshaping happens here; the surrogate serializer reads the
   * input as it is.
   */
  override fun deserialize(decoder: Decoder): NutritionProduct = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: NutritionProduct) {
    surrogateSerializer.serialize(encoder, NutritionProductSurrogate.fromModel(value))
  }
}
