/*
 * Top-level serializer for NutritionOrder. It turns the model into a NutritionOrderSurrogate with
 * fromModel for encoding and turns a decoded surrogate back with toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.NutritionOrder
import dev.ohs.fhir.model.r4b.surrogates.NutritionOrderSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object NutritionOrderSerializer : KSerializer<NutritionOrder> {
  internal val surrogateSerializer: KSerializer<NutritionOrderSurrogate> by lazy { NutritionOrderSurrogate.serializer() }

  /**
   * Serial name "NutritionOrder"; the elements follow the surrogate.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("NutritionOrder", surrogateSerializer.descriptor) }

  /**
   * Unlike the JSON-only serializers in this package, no "resourceType" key is removed and nothing
   * is reshaped.
   */
  override fun deserialize(decoder: Decoder): NutritionOrder = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: NutritionOrder) {
    surrogateSerializer.serialize(encoder, NutritionOrderSurrogate.fromModel(value))
  }
}
