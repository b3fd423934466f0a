/*
 * Reads and writes NutritionProduct.Ingredient through NutritionProductIngredientSurrogate. The
 * surrogate's serializer does the encoding and decoding, while this object converts with fromModel
 * and toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.NutritionProduct
import dev.ohs.fhir.model.r4b.surrogates.NutritionProductIngredientSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object NutritionProductIngredientSerializer : KSerializer<NutritionProduct.Ingredient> {
  /**
   * Lazily resolved, so the surrogate serializer is fetched only on first use.
   */
  internal val surrogateSerializer: KSerializer<NutritionProductIngredientSurrogate> by lazy { NutritionProductIngredientSurrogate.serializer() }

  /**
   * Named "Ingredient", with elements from the surrogate.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Ingredient", surrogateSerializer.descriptor) }

  /**
   * Decoding errors propagate before toModel is reached.
   */
  override fun deserialize(decoder: Decoder): NutritionProduct.Ingredient = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: NutritionProduct.Ingredient) {
    surrogateSerializer.serialize(encoder, NutritionProductIngredientSurrogate.fromModel(value))
  }
}
