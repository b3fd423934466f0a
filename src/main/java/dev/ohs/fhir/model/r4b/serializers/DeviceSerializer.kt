/*
 * Serializes Device by converting it to DeviceSurrogate with fromModel and back with toModel, with
 * no JSON cast and no key transformation.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Device
import dev.ohs.fhir.model.r4b.surrogates.DeviceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceSerializer : KSerializer<Device> {
  internal val surrogateSerializer: KSerializer<DeviceSurrogate> by lazy { DeviceSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Device", surrogateSerializer.descriptor) }

  /**
   * Works under any format's Decoder, since the surrogate's generated serializer does the reading.
   */
  override fun deserialize(decoder: Decoder): Device = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Device) {
    surrogateSerializer.serialize(encoder, DeviceSurrogate.fromModel(value))
  }
}
