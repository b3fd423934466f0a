/*
 * Delegates the Ingredient resource to IngredientSurrogate. It has no JSON requirement and does no
 * "resourceType" handling.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Ingredient
import dev.ohs.fhir.model.r5.surrogates.IngredientSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object IngredientSerializer : KSerializer<Ingredient> {
  internal val surrogateSerializer by lazy { IngredientSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Ingredient", surrogateSerializer.descriptor) }

  /**
   * The surrogate is decoded first and then converted with toModel.
   */
  override fun deserialize(decoder: Decoder): Ingredient =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Ingredient) {
    surrogateSerializer.serialize(encoder, IngredientSurrogate.fromModel(value))
  }
}
