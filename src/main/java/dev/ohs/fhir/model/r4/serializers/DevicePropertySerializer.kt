/*
 * Converts Device.Property to and from DevicePropertySurrogate, letting the surrogate's generated
 * serializer do all reading and writing.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Device
import dev.ohs.fhir.model.r4.surrogates.DevicePropertySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DevicePropertySerializer : KSerializer<Device.Property> {
  /**
   * Lazy, so loading this object does not force the surrogate class's serializer to be built.
   */
  internal val surrogateSerializer: KSerializer<DevicePropertySurrogate> by lazy {
    DevicePropertySurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Property", surrogateSerializer.descriptor)
  }

  /**
   * The returned model is built entirely by toModel from the decoded surrogate.
   */
  override fun deserialize(decoder: Decoder): Device.Property {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Device.Property) {
    val surrogate = DevicePropertySurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
