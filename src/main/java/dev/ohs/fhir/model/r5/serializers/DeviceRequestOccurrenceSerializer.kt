/*
 * Handles DeviceRequest.Occurrence via DeviceRequestOccurrenceSurrogate: the surrogate serializer
 * does the encoding and decoding, and fromModel and toModel convert to and from the model.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.DeviceRequest
import dev.ohs.fhir.model.r5.surrogates.DeviceRequestOccurrenceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceRequestOccurrenceSerializer : KSerializer<DeviceRequest.Occurrence> {
  internal val surrogateSerializer by lazy { DeviceRequestOccurrenceSurrogate.serializer() }

  /**
   * Named Occurrence, with the elements of the surrogate's descriptor.
   */
  override val descriptor by lazy { SerialDescriptor("Occurrence", surrogateSerializer.descriptor) }

  /**
   * Accepts any Decoder; no JSON cast is made.
   */
  override fun deserialize(decoder: Decoder): DeviceRequest.Occurrence =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DeviceRequest.Occurrence) {
    surrogateSerializer.serialize(encoder, DeviceRequestOccurrenceSurrogate.fromModel(value))
  }
}
