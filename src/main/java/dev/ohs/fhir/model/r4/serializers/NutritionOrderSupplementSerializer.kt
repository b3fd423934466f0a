/*
 * Converts NutritionOrder.Supplement to its surrogate for writing and back for reading. All
 * encoding is left to the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.NutritionOrder
import dev.ohs.fhir.model.r4.surrogates.NutritionOrderSupplementSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object NutritionOrderSupplementSerializer : KSerializer<NutritionOrder.Supplement> {
  /**
   * Initialized lazily, and the same instance serves both serialize and deserialize.
   */
  internal val surrogateSerializer: KSerializer<NutritionOrderSupplementSurrogate> by lazy {
    NutritionOrderSupplementSurrogate.serializer()
  }

  /**
   * The descriptor is named "Supplement" but is structurally identical to the surrogate's.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Supplement", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): NutritionOrder.Supplement {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * Accepts any encoder, since nothing format-specific is done.
   */
  override fun serialize(encoder: Encoder, value: NutritionOrder.Supplement) {
    val surrogate = NutritionOrderSupplementSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
