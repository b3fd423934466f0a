/*
 * Converts MedicinalProductIngredient by delegating to the generated serializer of
 * MedicinalProductIngredientSurrogate, handing over the decoder or encoder as received. toModel
 * builds the model from a decoded surrogate, and fromModel builds the surrogate to encode.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicinalProductIngredient
import dev.ohs.fhir.model.r4.surrogates.MedicinalProductIngredientSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicinalProductIngredientSerializer : KSerializer<MedicinalProductIngredient> {
  internal val surrogateSerializer: KSerializer<MedicinalProductIngredientSurrogate> by lazy {
    MedicinalProductIngredientSurrogate.serializer()
  }

  /**
   * Serial name "MedicinalProductIngredient" over the surrogate's layout; created lazily on first
   * access.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("MedicinalProductIngredient", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MedicinalProductIngredient {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicinalProductIngredient) {
    val surrogate = MedicinalProductIngredientSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
