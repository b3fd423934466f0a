/*
 * Converts NutritionProduct.Ingredient through NutritionProductIngredientSurrogate in any format.
 * Decoding reads a surrogate and calls toModel(); encoding builds one with fromModel() and writes
 * it.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.NutritionProduct
import dev.ohs.fhir.model.r5.surrogates.NutritionProductIngredientSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object NutritionProductIngredientSerializer : KSerializer<NutritionProduct.Ingredient> {
  internal val surrogateSerializer by lazy { NutritionProductIngredientSurrogate.serializer() }

  /**
   * The surrogate's structure, renamed "Ingredient".
   */
  override val descriptor by lazy { SerialDescriptor("Ingredient", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): NutritionProduct.Ingredient =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: NutritionProduct.Ingredient) {
    surrogateSerializer.serialize(encoder, NutritionProductIngredientSurrogate.fromModel(value))
  }
}
