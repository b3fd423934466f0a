/*
 * Converts MedicinalProductIngredient.SpecifiedSubstance.Strength through the generated serializer
 * of its surrogate class, with the decoder or encoder passed on unchanged. toModel maps the
 * decoded surrogate, and fromModel prepares the one to encode.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicinalProductIngredient
import dev.ohs.fhir.model.r4.surrogates.MedicinalProductIngredientSpecifiedSubstanceStrengthSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicinalProductIngredientSpecifiedSubstanceStrengthSerializer : KSerializer<MedicinalProductIngredient.SpecifiedSubstance.Strength> {
  internal val surrogateSerializer: KSerializer<MedicinalProductIngredientSpecifiedSubstanceStrengthSurrogate> by lazy {
    MedicinalProductIngredientSpecifiedSubstanceStrengthSurrogate.serializer()
  }

  /**
   * Serial name "Strength" over the surrogate's layout; lazy, so it is built on first access.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Strength", surrogateSerializer.descriptor)
  }

  /**
   * Exceptions from the surrogate decode or from toModel reach the caller as they are.
   */
  override fun deserialize(decoder: Decoder): MedicinalProductIngredient.SpecifiedSubstance.Strength {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicinalProductIngredient.SpecifiedSubstance.Strength) {
    val surrogate = MedicinalProductIngredientSpecifiedSubstanceStrengthSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
