/*
 * Serializes DeviceDefinition.Material in two hops: fromModel turns the model into
 * DeviceDefinitionMaterialSurrogate, then the surrogate's generated serializer writes it. Decoding
 * runs the same hops in reverse.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.DeviceDefinition
import dev.ohs.fhir.model.r4.surrogates.DeviceDefinitionMaterialSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceDefinitionMaterialSerializer : KSerializer<DeviceDefinition.Material> {
  internal val surrogateSerializer: KSerializer<DeviceDefinitionMaterialSurrogate> by lazy {
    DeviceDefinitionMaterialSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Material", surrogateSerializer.descriptor)
  }

  /**
   * Works with any Decoder, since no JSON-specific step sits between the surrogate read and
   * toModel.
   */
  override fun deserialize(decoder: Decoder): DeviceDefinition.Material {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * The conversion finishes before any output is written.
   */
  override fun serialize(encoder: Encoder, value: DeviceDefinition.Material) {
    val surrogate = DeviceDefinitionMaterialSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
