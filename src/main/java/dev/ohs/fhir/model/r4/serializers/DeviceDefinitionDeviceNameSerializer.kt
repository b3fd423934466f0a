/*
 * Converts DeviceDefinition.DeviceName to and from any serial format by routing it through
 * DeviceDefinitionDeviceNameSurrogate. Writing maps the model to a surrogate first, and reading
 * decodes a surrogate and then builds the model.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.DeviceDefinition
import dev.ohs.fhir.model.r4.surrogates.DeviceDefinitionDeviceNameSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceDefinitionDeviceNameSerializer : KSerializer<DeviceDefinition.DeviceName> {
  /**
   * The generated surrogate serializer is created on first access, not when the object loads.
   */
  internal val surrogateSerializer: KSerializer<DeviceDefinitionDeviceNameSurrogate> by lazy {
    DeviceDefinitionDeviceNameSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Keeps the surrogate descriptor's structure under the serial name "DeviceName".
    SerialDescriptor("DeviceName", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): DeviceDefinition.DeviceName {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: DeviceDefinition.DeviceName) {
    val surrogate = DeviceDefinitionDeviceNameSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
