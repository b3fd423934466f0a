/*
 * Converts Device.Version to and from DeviceVersionSurrogate and lets the surrogate's generated
 * serializer handle the wire format.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Device
import dev.ohs.fhir.model.r4.surrogates.DeviceVersionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceVersionSerializer : KSerializer<Device.Version> {
  internal val surrogateSerializer: KSerializer<DeviceVersionSurrogate> by lazy {
    DeviceVersionSurrogate.serializer()
  }

  /**
   * The surrogate's structure under the serial name "Version".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Version", surrogateSerializer.descriptor)
  }

  /**
   * Accepts any Decoder; toModel turns the decoded surrogate into the result.
   */
  override fun deserialize(decoder: Decoder): Device.Version {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * fromModel runs first, so nothing is written if it throws.
   */
  override fun serialize(encoder: Encoder, value: Device.Version) {
    val surrogate = DeviceVersionSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
