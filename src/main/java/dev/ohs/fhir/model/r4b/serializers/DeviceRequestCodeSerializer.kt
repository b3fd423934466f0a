/*
 * Serializes DeviceRequest.Code by way of DeviceRequestCodeSurrogate, using fromModel on the way
 * out and toModel on the way in.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.DeviceRequest
import dev.ohs.fhir.model.r4b.surrogates.DeviceRequestCodeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceRequestCodeSerializer : KSerializer<DeviceRequest.Code> {
  internal val surrogateSerializer: KSerializer<DeviceRequestCodeSurrogate> by lazy { DeviceRequestCodeSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Code", surrogateSerializer.descriptor) }

  /**
   * Decoding returns whatever toModel builds from the surrogate, so any check on the decoded
   * fields happens there, not here.
   */
  override fun deserialize(decoder: Decoder): DeviceRequest.Code = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DeviceRequest.Code) {
    surrogateSerializer.serialize(encoder, DeviceRequestCodeSurrogate.fromModel(value))
  }
}
