/*
 * Converts MedicinalProductIngredient.Substance by delegating to the generated
 * MedicinalProductIngredientSubstanceSurrogate serializer, without any format check. Decoding
 * finishes with toModel and encoding begins with fromModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicinalProductIngredient
import dev.ohs.fhir.model.r4.surrogates.MedicinalProductIngredientSubstanceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicinalProductIngredientSubstanceSerializer : KSerializer<MedicinalProductIngredient.Substance> {
  internal val surrogateSerializer: KSerializer<MedicinalProductIngredientSubstanceSurrogate> by lazy {
    MedicinalProductIngredientSubstanceSurrogate.serializer()
  }

  /**
   * Surrogate layout renamed "Substance"; created lazily on first use.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Substance", surrogateSerializer.descriptor)
  }

  /**
   * Failures during decoding or in toModel propagate unchanged.
   */
  override fun deserialize(decoder: Decoder): MedicinalProductIngredient.Substance {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicinalProductIngredient.Substance) {
    val surrogate = MedicinalProductIngredientSubstanceSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
