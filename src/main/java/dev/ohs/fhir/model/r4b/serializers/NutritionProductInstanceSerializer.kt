/*
 * Serializes NutritionProduct.Instance by way of NutritionProductInstanceSurrogate. It converts
 * with toModel after decoding and with fromModel before encoding.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.NutritionProduct
import dev.ohs.fhir.model.r4b.surrogates.NutritionProductInstanceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object NutritionProductInstanceSerializer : KSerializer<NutritionProduct.Instance> {
  /**
   * One lazily created instance serves all calls.
   */
  internal val surrogateSerializer: KSerializer<NutritionProductInstanceSurrogate> by lazy { NutritionProductInstanceSurrogate.serializer() }

  /**
   * Descriptor name "Instance"; the structure is taken from the surrogate.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Instance", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): NutritionProduct.Instance = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: NutritionProduct.Instance) {
    // The encoder only ever sees the surrogate.
    surrogateSerializer.serialize(encoder, NutritionProductInstanceSurrogate.fromModel(value))
  }
}
