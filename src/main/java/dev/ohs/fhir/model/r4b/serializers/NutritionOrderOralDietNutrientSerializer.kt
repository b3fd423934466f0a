/*
 * Converts NutritionOrder.OralDiet.Nutrient to and from NutritionOrderOralDietNutrientSurrogate
 * around that surrogate's generated serializer. The model type is never handed to the encoder
 * itself.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.NutritionOrder
import dev.ohs.fhir.model.r4b.surrogates.NutritionOrderOralDietNutrientSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object NutritionOrderOralDietNutrientSerializer : KSerializer<NutritionOrder.OralDiet.Nutrient> {
  /**
   * Initialised lazily on first access, then shared by every call.
   */
  internal val surrogateSerializer: KSerializer<NutritionOrderOralDietNutrientSurrogate> by lazy { NutritionOrderOralDietNutrientSurrogate.serializer() }

  /**
   * Uses the serial name "Nutrient", the same name NutritionProductNutrientSerializer uses, with
   * elements from this file's surrogate.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Nutrient", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): NutritionOrder.OralDiet.Nutrient = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: NutritionOrder.OralDiet.Nutrient) {
    surrogateSerializer.serialize(encoder, NutritionOrderOralDietNutrientSurrogate.fromModel(value))
  }
}
