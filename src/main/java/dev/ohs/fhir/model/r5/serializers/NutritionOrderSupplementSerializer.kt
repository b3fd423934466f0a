/*
 * Converts NutritionOrder.Supplement through NutritionOrderSupplementSurrogate in any format. The
 * surrogate's generated serializer does the field work on both sides.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.NutritionOrder
import dev.ohs.fhir.model.r5.surrogates.NutritionOrderSupplementSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object NutritionOrderSupplementSerializer : KSerializer<NutritionOrder.Supplement> {
  internal val surrogateSerializer by lazy { NutritionOrderSupplementSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Supplement", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): NutritionOrder.Supplement =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * The surrogate is fully built by fromModel() before the encoder is called, so a conversion
   * failure writes nothing.
   */
  override fun serialize(encoder: Encoder, value: NutritionOrder.Supplement) {
    surrogateSerializer.serialize(encoder, NutritionOrderSupplementSurrogate.fromModel(value))
  }
}
