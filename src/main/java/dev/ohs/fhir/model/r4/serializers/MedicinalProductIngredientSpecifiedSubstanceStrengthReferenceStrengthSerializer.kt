/*
 * Converts MedicinalProductIngredient.SpecifiedSubstance.Strength.ReferenceStrength by delegating
 * to the generated serializer of its surrogate. The decoder or encoder goes through unchanged, so
 * any format the surrogate serializer supports works. toModel and fromModel map between the two
 * shapes.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicinalProductIngredient
import dev.ohs.fhir.model.r4.surrogates.MedicinalProductIngredientSpecifiedSubstanceStrengthReferenceStrengthSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicinalProductIngredientSpecifiedSubstanceStrengthReferenceStrengthSerializer : KSerializer<MedicinalProductIngredient.SpecifiedSubstance.Strength.ReferenceStrength> {
  internal val surrogateSerializer: KSerializer<MedicinalProductIngredientSpecifiedSubstanceStrengthReferenceStrengthSurrogate> by lazy {
    MedicinalProductIngredientSpecifiedSubstanceStrengthReferenceStrengthSurrogate.serializer()
  }

  /**
   * Only the simple name "ReferenceStrength" is used as the serial name, over the surrogate's
   * element layout; built lazily on first read.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("ReferenceStrength", surrogateSerializer.descriptor)
  }

  /**
   * Errors from decoding or from toModel are not caught here.
   */
  override fun deserialize(decoder: Decoder): MedicinalProductIngredient.SpecifiedSubstance.Strength.ReferenceStrength {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicinalProductIngredient.SpecifiedSubstance.Strength.ReferenceStrength) {
    val surrogate = MedicinalProductIngredientSpecifiedSubstanceStrengthReferenceStrengthSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
