/*
 * Converts MedicinalProductIngredient.SpecifiedSubstance through the generated serializer of its
 * surrogate class, with no format check or JSON reshaping. Decoding ends in toModel and encoding
 * starts with fromModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicinalProductIngredient
import dev.ohs.fhir.model.r4.surrogates.MedicinalProductIngredientSpecifiedSubstanceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicinalProductIngredientSpecifiedSubstanceSerializer : KSerializer<MedicinalProductIngredient.SpecifiedSubstance> {
  internal val surrogateSerializer: KSerializer<MedicinalProductIngredientSpecifiedSubstanceSurrogate> by lazy {
    MedicinalProductIngredientSpecifiedSubstanceSurrogate.serializer()
  }

  /**
   * Uses the surrogate's layout under the name "SpecifiedSubstance"; lazily built.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("SpecifiedSubstance", surrogateSerializer.descriptor)
  }

  /**
   * Any failure in the surrogate decode or in toModel propagates unchanged.
   */
  override fun deserialize(decoder: Decoder): MedicinalProductIngredient.SpecifiedSubstance {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicinalProductIngredient.SpecifiedSubstance) {
    val surrogate = MedicinalProductIngredientSpecifiedSubstanceSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
