/*
 * Encodes and decodes Device.Specialization through DeviceSpecializationSurrogate, using fromModel
 * outbound and toModel inbound.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Device
import dev.ohs.fhir.model.r4b.surrogates.DeviceSpecializationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceSpecializationSerializer : KSerializer<Device.Specialization> {
  internal val surrogateSerializer: KSerializer<DeviceSpecializationSurrogate> by lazy { DeviceSpecializationSurrogate.serializer() }

  /**
   * Named Specialization, as in DeviceDefinitionSpecializationSerializer. The layout comes from
   * the surrogate's descriptor.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Specialization", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Device.Specialization = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Device.Specialization) {
    surrogateSerializer.serialize(encoder, DeviceSpecializationSurrogate.fromModel(value))
  }
}
