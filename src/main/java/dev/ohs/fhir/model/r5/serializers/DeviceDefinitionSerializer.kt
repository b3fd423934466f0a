/*
 * Top-level serializer for DeviceDefinition: values are converted to DeviceDefinitionSurrogate
 * with fromModel for writing, and decoded surrogates are turned back with toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.DeviceDefinition
import dev.ohs.fhir.model.r5.surrogates.DeviceDefinitionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceDefinitionSerializer : KSerializer<DeviceDefinition> {
  internal val surrogateSerializer by lazy { DeviceDefinitionSurrogate.serializer() }

  /**
   * Named DeviceDefinition, with the element list of the surrogate descriptor.
   */
  override val descriptor by lazy { SerialDescriptor("DeviceDefinition", surrogateSerializer.descriptor) }

  /**
   * No resourceType handling happens here; the input goes straight to the surrogate serializer.
   */
  override fun deserialize(decoder: Decoder): DeviceDefinition =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DeviceDefinition) {
    surrogateSerializer.serialize(encoder, DeviceDefinitionSurrogate.fromModel(value))
  }
}
