/*
 * Converts Ingredient.Substance to and from IngredientSubstanceSurrogate, leaving every encoding
 * step to that surrogate's serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Ingredient
import dev.ohs.fhir.model.r5.surrogates.IngredientSubstanceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object IngredientSubstanceSerializer : KSerializer<Ingredient.Substance> {
  internal val surrogateSerializer by lazy { IngredientSubstanceSurrogate.serializer() }

  /**
   * Named "Substance". It is built lazily, which also triggers construction of
   * surrogateSerializer.
   */
  override val descriptor by lazy { SerialDescriptor("Substance", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Ingredient.Substance =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Ingredient.Substance) {
    surrogateSerializer.serialize(encoder, IngredientSubstanceSurrogate.fromModel(value))
  }
}
