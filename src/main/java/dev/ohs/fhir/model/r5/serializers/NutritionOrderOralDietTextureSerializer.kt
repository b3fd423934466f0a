/*
 * Converts NutritionOrder.OralDiet.Texture through NutritionOrderOralDietTextureSurrogate in any
 * format. Decoding reads a surrogate and calls toModel(); encoding builds one with fromModel() and
 * writes it.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.NutritionOrder
import dev.ohs.fhir.model.r5.surrogates.NutritionOrderOralDietTextureSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object NutritionOrderOralDietTextureSerializer : KSerializer<NutritionOrder.OralDiet.Texture> {
  /**
   * Created on first use and kept for every later call, including the descriptor's own lazy
   * initialization.
   */
  internal val surrogateSerializer by lazy { NutritionOrderOralDietTextureSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Texture", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): NutritionOrder.OralDiet.Texture =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: NutritionOrder.OralDiet.Texture) {
    surrogateSerializer.serialize(encoder, NutritionOrderOralDietTextureSurrogate.fromModel(value))
  }
}
