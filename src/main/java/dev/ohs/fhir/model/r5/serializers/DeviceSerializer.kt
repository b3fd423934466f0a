/*
 * Maps Device to and from DeviceSurrogate, with the descriptor, serialize and deserialize all
 * going through one lazily created surrogate serializer; unlike the serializers that reshape JSON
 * trees, nothing here ties it to JSON.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Device
import dev.ohs.fhir.model.r5.surrogates.DeviceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceSerializer : KSerializer<Device> {
  internal val surrogateSerializer by lazy { DeviceSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Device", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Device =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Device) {
    surrogateSerializer.serialize(encoder, DeviceSurrogate.fromModel(value))
  }
}
