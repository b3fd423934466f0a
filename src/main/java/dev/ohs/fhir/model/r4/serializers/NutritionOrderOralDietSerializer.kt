/*
 * Handles NutritionOrder.OralDiet by swapping it for its surrogate. Encoding runs model to
 * surrogate to output, and decoding runs the reverse way, ending in toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.NutritionOrder
import dev.ohs.fhir.model.r4.surrogates.NutritionOrderOralDietSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object NutritionOrderOralDietSerializer : KSerializer<NutritionOrder.OralDiet> {
  /**
   * Deferred until first use, then held for the life of the object.
   */
  internal val surrogateSerializer: KSerializer<NutritionOrderOralDietSurrogate> by lazy {
    NutritionOrderOralDietSurrogate.serializer()
  }

  /**
   * Uses the surrogate's structure under the name "OralDiet".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("OralDiet", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): NutritionOrder.OralDiet {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * Works with any encoder, since no JSON-specific calls are made.
   */
  override fun serialize(encoder: Encoder, value: NutritionOrder.OralDiet) {
    val surrogate = NutritionOrderOralDietSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
