/*
 * Serializes Device.Version through DeviceVersionSurrogate, with fromModel for encoding and
 * toModel after decoding.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Device
import dev.ohs.fhir.model.r4b.surrogates.DeviceVersionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceVersionSerializer : KSerializer<Device.Version> {
  internal val surrogateSerializer: KSerializer<DeviceVersionSurrogate> by lazy { DeviceVersionSurrogate.serializer() }

  /**
   * Wraps the surrogate descriptor under the serial name Version, so the element layout is the
   * surrogate's.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Version", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Device.Version = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Device.Version) {
    surrogateSerializer.serialize(encoder, DeviceVersionSurrogate.fromModel(value))
  }
}
