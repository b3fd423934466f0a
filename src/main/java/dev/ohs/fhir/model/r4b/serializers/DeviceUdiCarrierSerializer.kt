/*
 * Maps Device.UdiCarrier to and from DeviceUdiCarrierSurrogate and delegates all encoding and
 * decoding to that surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Device
import dev.ohs.fhir.model.r4b.surrogates.DeviceUdiCarrierSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceUdiCarrierSerializer : KSerializer<Device.UdiCarrier> {
  internal val surrogateSerializer: KSerializer<DeviceUdiCarrierSurrogate> by lazy { DeviceUdiCarrierSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("UdiCarrier", surrogateSerializer.descriptor) }

  /**
   * Any error from the surrogate decode propagates unchanged, since nothing here catches it.
   */
  override fun deserialize(decoder: Decoder): Device.UdiCarrier = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Device.UdiCarrier) {
    surrogateSerializer.serialize(encoder, DeviceUdiCarrierSurrogate.fromModel(value))
  }
}
