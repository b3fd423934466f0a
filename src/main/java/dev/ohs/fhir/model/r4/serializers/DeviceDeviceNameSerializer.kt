/*
 * Converts Device.DeviceName through DeviceDeviceNameSurrogate. Writing runs fromModel and then
 * the surrogate serializer; reading runs the surrogate serializer and then toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Device
import dev.ohs.fhir.model.r4.surrogates.DeviceDeviceNameSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceDeviceNameSerializer : KSerializer<Device.DeviceName> {
  internal val surrogateSerializer: KSerializer<DeviceDeviceNameSurrogate> by lazy {
    DeviceDeviceNameSurrogate.serializer()
  }

  /**
   * Named "DeviceName", the same serial name DeviceDefinitionDeviceNameSerializer gives its
   * descriptor, though the two wrap different surrogates.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("DeviceName", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Device.DeviceName {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * Format-agnostic: the encoder is passed straight through.
   */
  override fun serialize(encoder: Encoder, value: Device.DeviceName) {
    val surrogate = DeviceDeviceNameSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
