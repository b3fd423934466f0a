/*
 * Serializes Ingredient through IngredientSurrogate. Encoding converts with fromModel and decoding
 * rebuilds with toModel. Whatever format the decoder or encoder uses is passed on unchanged.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Ingredient
import dev.ohs.fhir.model.r4b.surrogates.IngredientSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object IngredientSerializer : KSerializer<Ingredient> {
  internal val surrogateSerializer: KSerializer<IngredientSurrogate> by lazy { IngredientSurrogate.serializer() }

  /**
   * The name Ingredient wraps the surrogate's descriptor. Both values are lazy, so nothing is
   * built until the serializer is first used.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Ingredient", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Ingredient = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Ingredient) {
    surrogateSerializer.serialize(encoder, IngredientSurrogate.fromModel(value))
  }
}
