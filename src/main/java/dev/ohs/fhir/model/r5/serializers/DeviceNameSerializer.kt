/*
 * Encodes and decodes Device.Name via DeviceNameSurrogate, with fromModel and toModel converting
 * between the model and the surrogate.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Device
import dev.ohs.fhir.model.r5.surrogates.DeviceNameSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceNameSerializer : KSerializer<Device.Name> {
  internal val surrogateSerializer by lazy { DeviceNameSurrogate.serializer() }

  /**
   * Serial name Name; the elements are those of the surrogate descriptor.
   */
  override val descriptor by lazy { SerialDescriptor("Name", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Device.Name =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Conversion happens before the encoder is called.
   */
  override fun serialize(encoder: Encoder, value: Device.Name) {
    surrogateSerializer.serialize(encoder, DeviceNameSurrogate.fromModel(value))
  }
}
