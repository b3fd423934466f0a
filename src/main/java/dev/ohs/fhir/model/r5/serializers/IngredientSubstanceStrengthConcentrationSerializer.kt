/*
 * Serializes Ingredient.Substance.Strength.Concentration by mapping it to
 * IngredientSubstanceStrengthConcentrationSurrogate, and decodes by reading that surrogate and
 * calling toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Ingredient
import dev.ohs.fhir.model.r5.surrogates.IngredientSubstanceStrengthConcentrationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object IngredientSubstanceStrengthConcentrationSerializer : KSerializer<Ingredient.Substance.Strength.Concentration> {
  internal val surrogateSerializer by lazy { IngredientSubstanceStrengthConcentrationSurrogate.serializer() }

  /**
   * Renames the surrogate's descriptor to "Concentration". Its element layout is taken unchanged
   * from the surrogate.
   */
  override val descriptor by lazy { SerialDescriptor("Concentration", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Ingredient.Substance.Strength.Concentration =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Ingredient.Substance.Strength.Concentration) {
    surrogateSerializer.serialize(encoder, IngredientSubstanceStrengthConcentrationSurrogate.fromModel(value))
  }
}
