/*
 * Serializes NutritionOrder.Supplement by wrapping NutritionOrderSupplementSurrogate's generated
 * serializer with the toModel and fromModel conversions.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.NutritionOrder
import dev.ohs.fhir.model.r4b.surrogates.NutritionOrderSupplementSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object NutritionOrderSupplementSerializer : KSerializer<NutritionOrder.Supplement> {
  /**
   * Built on first use and cached.
   */
  internal val surrogateSerializer: KSerializer<NutritionOrderSupplementSurrogate> by lazy { NutritionOrderSupplementSurrogate.serializer() }

  /**
   * "Supplement" replaces the surrogate's name; the elements are unchanged.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Supplement", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): NutritionOrder.Supplement = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: NutritionOrder.Supplement) {
    // Works with any encoder, since nothing JSON-specific is done.
    surrogateSerializer.serialize(encoder, NutritionOrderSupplementSurrogate.fromModel(value))
  }
}
