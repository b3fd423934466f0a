/*
 * Serializes NutritionOrder.OralDiet through NutritionOrderOralDietSurrogate. It decodes the
 * surrogate and then calls toModel, and calls fromModel before encoding.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.NutritionOrder
import dev.ohs.fhir.model.r4b.surrogates.NutritionOrderOralDietSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object NutritionOrderOralDietSerializer : KSerializer<NutritionOrder.OralDiet> {
  internal val surrogateSerializer: KSerializer<NutritionOrderOralDietSurrogate> by lazy { NutritionOrderOralDietSurrogate.serializer() }

  /**
   * Reported as "OralDiet", with the surrogate's element layout.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("OralDiet", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): NutritionOrder.OralDiet = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: NutritionOrder.OralDiet) {
    // The surrogate is built before encoding starts, so any conversion error surfaces before
    // output is written.
    surrogateSerializer.serialize(encoder, NutritionOrderOralDietSurrogate.fromModel(value))
  }
}
