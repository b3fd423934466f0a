/*
 * Serializes DeviceDefinition.Material via DeviceDefinitionMaterialSurrogate: fromModel prepares
 * values for writing, toModel rebuilds the model after reading, and the surrogate serializer
 * handles the format.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.DeviceDefinition
import dev.ohs.fhir.model.r4b.surrogates.DeviceDefinitionMaterialSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceDefinitionMaterialSerializer : KSerializer<DeviceDefinition.Material> {
  /**
   * Built lazily, the first time it is needed.
   */
  internal val surrogateSerializer: KSerializer<DeviceDefinitionMaterialSurrogate> by lazy { DeviceDefinitionMaterialSurrogate.serializer() }

  /**
   * Material serial name over the surrogate's layout.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Material", surrogateSerializer.descriptor) }

  /**
   * There is no JSON-only check here.
   */
  override fun deserialize(decoder: Decoder): DeviceDefinition.Material = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DeviceDefinition.Material) {
    // Conversion precedes the write.
    surrogateSerializer.serialize(encoder, DeviceDefinitionMaterialSurrogate.fromModel(value))
  }
}
