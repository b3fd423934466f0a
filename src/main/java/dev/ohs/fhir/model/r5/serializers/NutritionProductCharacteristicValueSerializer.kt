/*
 * Converts NutritionProduct.Characteristic.Value through
 * NutritionProductCharacteristicValueSurrogate in any format.
 * NutritionProductCharacteristicSerializer lists "value" as the property FhirJsonTransformer
 * reworks around its own surrogate.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.NutritionProduct
import dev.ohs.fhir.model.r5.surrogates.NutritionProductCharacteristicValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object NutritionProductCharacteristicValueSerializer : KSerializer<NutritionProduct.Characteristic.Value> {
  internal val surrogateSerializer by lazy { NutritionProductCharacteristicValueSurrogate.serializer() }

  /**
   * The surrogate's descriptor under the serial name "Value", the same name the
   * Observation.Component.Value serializer uses.
   */
  override val descriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): NutritionProduct.Characteristic.Value =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: NutritionProduct.Characteristic.Value) {
    surrogateSerializer.serialize(encoder, NutritionProductCharacteristicValueSurrogate.fromModel(value))
  }
}
