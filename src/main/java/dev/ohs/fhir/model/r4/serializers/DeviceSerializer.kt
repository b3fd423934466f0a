/*
 * Serializes the Device resource by plain delegation to DeviceSurrogate's generated serializer,
 * converting with fromModel and toModel. It accepts any format and leaves "resourceType"
 * untouched.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Device
import dev.ohs.fhir.model.r4.surrogates.DeviceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceSerializer : KSerializer<Device> {
  internal val surrogateSerializer: KSerializer<DeviceSurrogate> by lazy {
    // Created on first access, not at object initialization.
    DeviceSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Device", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Device {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * The model-to-surrogate conversion comes before any write.
   */
  override fun serialize(encoder: Encoder, value: Device) {
    val surrogate = DeviceSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
