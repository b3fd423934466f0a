/*
 * Converts Device.Property to and from DevicePropertySurrogate and delegates all reading and
 * writing to that surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Device
import dev.ohs.fhir.model.r4b.surrogates.DevicePropertySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DevicePropertySerializer : KSerializer<Device.Property> {
  internal val surrogateSerializer: KSerializer<DevicePropertySurrogate> by lazy { DevicePropertySurrogate.serializer() }

  /**
   * Uses the serial name Property, the same name DeviceDefinitionPropertySerializer gives its
   * descriptor.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Property", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Device.Property = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Device.Property) {
    surrogateSerializer.serialize(encoder, DevicePropertySurrogate.fromModel(value))
  }
}
