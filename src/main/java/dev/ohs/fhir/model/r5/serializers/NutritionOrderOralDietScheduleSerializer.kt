/*
 * Converts NutritionOrder.OralDiet.Schedule through NutritionOrderOralDietScheduleSurrogate in any
 * format. The surrogate's generated serializer does all field reading and writing.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.NutritionOrder
import dev.ohs.fhir.model.r5.surrogates.NutritionOrderOralDietScheduleSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object NutritionOrderOralDietScheduleSerializer : KSerializer<NutritionOrder.OralDiet.Schedule> {
  internal val surrogateSerializer by lazy { NutritionOrderOralDietScheduleSurrogate.serializer() }

  /**
   * "Schedule" here matches the enteral formula and supplement schedule serializers, so a lookup
   * by serial name finds three descriptors with one name.
   */
  override val descriptor by lazy { SerialDescriptor("Schedule", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): NutritionOrder.OralDiet.Schedule =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: NutritionOrder.OralDiet.Schedule) {
    surrogateSerializer.serialize(encoder, NutritionOrderOralDietScheduleSurrogate.fromModel(value))
  }
}
