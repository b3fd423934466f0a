/*
 * Turns Device.Version into DeviceVersionSurrogate for writing and back for reading, leaving field
 * handling to the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Device
import dev.ohs.fhir.model.r5.surrogates.DeviceVersionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceVersionSerializer : KSerializer<Device.Version> {
  internal val surrogateSerializer by lazy { DeviceVersionSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Version", surrogateSerializer.descriptor) }

  /**
   * Works with any decoder, since it only delegates to the surrogate serializer and converts the
   * result.
   */
  override fun deserialize(decoder: Decoder): Device.Version =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Device.Version) {
    surrogateSerializer.serialize(encoder, DeviceVersionSurrogate.fromModel(value))
  }
}
