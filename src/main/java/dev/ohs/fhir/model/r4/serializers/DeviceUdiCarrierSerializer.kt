/*
 * Serializes Device.UdiCarrier through DeviceUdiCarrierSurrogate. Outgoing values are converted
 * with fromModel and written by the surrogate serializer; incoming ones are read as a surrogate
 * and turned into the model with toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Device
import dev.ohs.fhir.model.r4.surrogates.DeviceUdiCarrierSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceUdiCarrierSerializer : KSerializer<Device.UdiCarrier> {
  internal val surrogateSerializer: KSerializer<DeviceUdiCarrierSurrogate> by lazy {
    DeviceUdiCarrierSurrogate.serializer()
  }

  /**
   * A renamed view of the surrogate descriptor, built on first read.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("UdiCarrier", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Device.UdiCarrier {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * The same encoder passes through, so any format works.
   */
  override fun serialize(encoder: Encoder, value: Device.UdiCarrier) {
    val surrogate = DeviceUdiCarrierSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
