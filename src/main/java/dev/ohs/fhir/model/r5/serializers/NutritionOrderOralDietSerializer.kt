/*
 * Converts NutritionOrder.OralDiet through NutritionOrderOralDietSurrogate in any format. Decoding
 * reads a surrogate and calls toModel(); encoding builds one with fromModel() and writes it.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.NutritionOrder
import dev.ohs.fhir.model.r5.surrogates.NutritionOrderOralDietSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object NutritionOrderOralDietSerializer : KSerializer<NutritionOrder.OralDiet> {
  internal val surrogateSerializer by lazy { NutritionOrderOralDietSurrogate.serializer() }

  /**
   * Evaluated on first access, after surrogateSerializer, which it reads; the result is the
   * surrogate's structure renamed "OralDiet".
   */
  override val descriptor by lazy { SerialDescriptor("OralDiet", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): NutritionOrder.OralDiet =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: NutritionOrder.OralDiet) {
    surrogateSerializer.serialize(encoder, NutritionOrderOralDietSurrogate.fromModel(value))
  }
}
