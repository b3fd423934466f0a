/*
 * Maps Substance.Ingredient.Substance to and from any encoding by delegating to the generated
 * SubstanceIngredientSubstanceSurrogate serializer, using fromModel on the way out and toModel on
 * the way in.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Substance
import dev.ohs.fhir.model.r5.surrogates.SubstanceIngredientSubstanceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object SubstanceIngredientSubstanceSerializer : KSerializer<Substance.Ingredient.Substance> {
  internal val surrogateSerializer by lazy { SubstanceIngredientSubstanceSurrogate.serializer() }

  /**
   * Has the same structure as the surrogate, renamed to Substance, and is built on first use.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Substance", surrogateSerializer.descriptor)
  }

  /**
   * Works with any Decoder, not just JSON.
   */
  override fun deserialize(decoder: Decoder): Substance.Ingredient.Substance {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: Substance.Ingredient.Substance) {
    surrogateSerializer.serialize(encoder, SubstanceIngredientSubstanceSurrogate.fromModel(value))
  }
}
