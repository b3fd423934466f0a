/*
 * Encodes and decodes Device.DeviceName by converting it to and from DeviceDeviceNameSurrogate and
 * letting that class's generated serializer do the field work.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Device
import dev.ohs.fhir.model.r4b.surrogates.DeviceDeviceNameSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceDeviceNameSerializer : KSerializer<Device.DeviceName> {
  internal val surrogateSerializer: KSerializer<DeviceDeviceNameSurrogate> by lazy { DeviceDeviceNameSurrogate.serializer() }

  /**
   * Gives the surrogate's descriptor the name DeviceName, so schema-driven formats see the
   * surrogate's elements.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("DeviceName", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Device.DeviceName = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Device.DeviceName) {
    surrogateSerializer.serialize(encoder, DeviceDeviceNameSurrogate.fromModel(value))
  }
}
