/*
 * Serializes NutritionOrder.OralDiet.Nutrient through its surrogate class, with no format-specific
 * handling. fromModel and toModel do the conversion, and the surrogate's generated serializer does
 * the encoding.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.NutritionOrder
import dev.ohs.fhir.model.r4.surrogates.NutritionOrderOralDietNutrientSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object NutritionOrderOralDietNutrientSerializer : KSerializer<NutritionOrder.OralDiet.Nutrient> {
  /**
   * Built lazily, the first time either direction needs it.
   */
  internal val surrogateSerializer: KSerializer<NutritionOrderOralDietNutrientSurrogate> by lazy {
    NutritionOrderOralDietNutrientSurrogate.serializer()
  }

  /**
   * Keeps the surrogate's fields but reports the serial name "Nutrient".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Nutrient", surrogateSerializer.descriptor)
  }

  /**
   * Errors from decoding or from toModel are not caught here.
   */
  override fun deserialize(decoder: Decoder): NutritionOrder.OralDiet.Nutrient {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: NutritionOrder.OralDiet.Nutrient) {
    val surrogate = NutritionOrderOralDietNutrientSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
