/*
 * Top-level serializer for NutritionOrder. All field handling lives in the surrogate, and this
 * object only converts between model and surrogate around the surrogate's serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.NutritionOrder
import dev.ohs.fhir.model.r4.surrogates.NutritionOrderSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object NutritionOrderSerializer : KSerializer<NutritionOrder> {
  /**
   * Obtained on first access and then reused.
   */
  internal val surrogateSerializer: KSerializer<NutritionOrderSurrogate> by lazy {
    NutritionOrderSurrogate.serializer()
  }

  /**
   * Serial name "NutritionOrder", with elements taken from the surrogate.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("NutritionOrder", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): NutritionOrder {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * The surrogate is fully built before the encoder is touched.
   */
  override fun serialize(encoder: Encoder, value: NutritionOrder) {
    val surrogate = NutritionOrderSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
