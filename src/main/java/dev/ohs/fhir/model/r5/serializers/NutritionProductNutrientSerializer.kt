/*
 * Converts NutritionProduct.Nutrient through NutritionProductNutrientSurrogate in any format.
 * Decoding ends with toModel(), and encoding starts with fromModel().
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.NutritionProduct
import dev.ohs.fhir.model.r5.surrogates.NutritionProductNutrientSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object NutritionProductNutrientSerializer : KSerializer<NutritionProduct.Nutrient> {
  internal val surrogateSerializer by lazy { NutritionProductNutrientSurrogate.serializer() }

  /**
   * "Nutrient" is also the serial name in NutritionOrderOralDietNutrientSerializer, so the two
   * descriptors share one name.
   */
  override val descriptor by lazy { SerialDescriptor("Nutrient", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): NutritionProduct.Nutrient =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: NutritionProduct.Nutrient) {
    surrogateSerializer.serialize(encoder, NutritionProductNutrientSurrogate.fromModel(value))
  }
}
