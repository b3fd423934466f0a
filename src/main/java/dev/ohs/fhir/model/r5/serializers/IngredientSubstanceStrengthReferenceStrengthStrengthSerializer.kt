/*
 * Converts Ingredient.Substance.Strength.ReferenceStrength.Strength to and from its surrogate, and
 * the surrogate's generated serializer does the actual encoding, so any format works because no
 * JSON-specific step is involved.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Ingredient
import dev.ohs.fhir.model.r5.surrogates.IngredientSubstanceStrengthReferenceStrengthStrengthSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object IngredientSubstanceStrengthReferenceStrengthStrengthSerializer : KSerializer<Ingredient.Substance.Strength.ReferenceStrength.Strength> {
  /**
   * Created on first access, then reused by every deserialize and serialize call below.
   */
  internal val surrogateSerializer by lazy { IngredientSubstanceStrengthReferenceStrengthStrengthSurrogate.serializer() }

  /**
   * Carries the serial name "Strength" but keeps the surrogate's kind and element list.
   */
  override val descriptor by lazy { SerialDescriptor("Strength", surrogateSerializer.descriptor) }

  /**
   * Decodes a whole surrogate first, then builds the model from it with toModel.
   */
  override fun deserialize(decoder: Decoder): Ingredient.Substance.Strength.ReferenceStrength.Strength =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Ingredient.Substance.Strength.ReferenceStrength.Strength) {
    surrogateSerializer.serialize(encoder, IngredientSubstanceStrengthReferenceStrengthStrengthSurrogate.fromModel(value))
  }
}
