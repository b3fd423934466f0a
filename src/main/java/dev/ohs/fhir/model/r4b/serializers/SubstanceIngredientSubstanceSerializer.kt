/*
 * Handles Substance.Ingredient.Substance_2 by converting it to and from
 * SubstanceIngredientSubstanceSurrogate. Unlike SubstanceIngredientSerializer, it does no JSON
 * reshaping of its own and goes straight through the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Substance
import dev.ohs.fhir.model.r4b.surrogates.SubstanceIngredientSubstanceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceIngredientSubstanceSerializer : KSerializer<Substance.Ingredient.Substance_2> {
  internal val surrogateSerializer: KSerializer<SubstanceIngredientSubstanceSurrogate> by lazy { SubstanceIngredientSubstanceSurrogate.serializer() }

  /**
   * The serial name is Substance_2, and the element structure is copied from the surrogate
   * descriptor.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Substance_2", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Substance.Ingredient.Substance_2 = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Substance.Ingredient.Substance_2) {
    surrogateSerializer.serialize(encoder, SubstanceIngredientSubstanceSurrogate.fromModel(value))
  }
}
