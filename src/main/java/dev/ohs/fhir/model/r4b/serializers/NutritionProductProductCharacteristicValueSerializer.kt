/*
 * Serializes NutritionProduct.ProductCharacteristic.Value via
 * NutritionProductProductCharacteristicValueSurrogate, using toModel after decoding and fromModel
 * before encoding. Unlike the ProductCharacteristic serializer, it does no JSON reshaping.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.NutritionProduct
import dev.ohs.fhir.model.r4b.surrogates.NutritionProductProductCharacteristicValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object NutritionProductProductCharacteristicValueSerializer : KSerializer<NutritionProduct.ProductCharacteristic.Value> {
  /**
   * Created lazily on first access and reused.
   */
  internal val surrogateSerializer: KSerializer<NutritionProductProductCharacteristicValueSurrogate> by lazy { NutritionProductProductCharacteristicValueSurrogate.serializer() }

  /**
   * Serial name "Value", with elements from the surrogate.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  /**
   * Any decoder is accepted here.
   */
  override fun deserialize(decoder: Decoder): NutritionProduct.ProductCharacteristic.Value = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: NutritionProduct.ProductCharacteristic.Value) {
    surrogateSerializer.serialize(encoder, NutritionProductProductCharacteristicValueSurrogate.fromModel(value))
  }
}
