/*
 * Serializes Device.UdiCarrier by converting it to DeviceUdiCarrierSurrogate with fromModel and
 * writing that, and deserializes by reading the surrogate and calling toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Device
import dev.ohs.fhir.model.r5.surrogates.DeviceUdiCarrierSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceUdiCarrierSerializer : KSerializer<Device.UdiCarrier> {
  /**
   * Built on first access, so the generated surrogate serializer is created only when the
   * descriptor or one of the methods first needs it.
   */
  internal val surrogateSerializer by lazy { DeviceUdiCarrierSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("UdiCarrier", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Device.UdiCarrier =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Device.UdiCarrier) {
    surrogateSerializer.serialize(encoder, DeviceUdiCarrierSurrogate.fromModel(value))
  }
}
