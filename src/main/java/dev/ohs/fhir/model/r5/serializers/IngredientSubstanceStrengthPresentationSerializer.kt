/*
 * Reads and writes Ingredient.Substance.Strength.Presentation through
 * IngredientSubstanceStrengthPresentationSurrogate, using plain delegation with no format
 * restriction.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Ingredient
import dev.ohs.fhir.model.r5.surrogates.IngredientSubstanceStrengthPresentationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object IngredientSubstanceStrengthPresentationSerializer : KSerializer<Ingredient.Substance.Strength.Presentation> {
  internal val surrogateSerializer by lazy { IngredientSubstanceStrengthPresentationSurrogate.serializer() }

  /**
   * Named "Presentation". It mirrors the surrogate's descriptor and is created only on first
   * access.
   */
  override val descriptor by lazy { SerialDescriptor("Presentation", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Ingredient.Substance.Strength.Presentation =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Ingredient.Substance.Strength.Presentation) {
    surrogateSerializer.serialize(encoder, IngredientSubstanceStrengthPresentationSurrogate.fromModel(value))
  }
}
