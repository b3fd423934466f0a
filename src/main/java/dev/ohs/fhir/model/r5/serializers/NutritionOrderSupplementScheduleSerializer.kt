/*
 * Converts NutritionOrder.Supplement.Schedule through NutritionOrderSupplementScheduleSurrogate in
 * any format. Decoding ends with toModel(), and encoding starts with fromModel().
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.NutritionOrder
import dev.ohs.fhir.model.r5.surrogates.NutritionOrderSupplementScheduleSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object NutritionOrderSupplementScheduleSerializer : KSerializer<NutritionOrder.Supplement.Schedule> {
  internal val surrogateSerializer by lazy { NutritionOrderSupplementScheduleSurrogate.serializer() }

  /**
   * The serial name "Schedule" is also used by the oral diet and enteral formula schedule
   * serializers; only the element layout taken from this surrogate sets them apart.
   */
  override val descriptor by lazy { SerialDescriptor("Schedule", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): NutritionOrder.Supplement.Schedule =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: NutritionOrder.Supplement.Schedule) {
    surrogateSerializer.serialize(encoder, NutritionOrderSupplementScheduleSurrogate.fromModel(value))
  }
}
