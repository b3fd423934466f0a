/*
 * Maps DeviceRequest.Occurrence onto DeviceRequestOccurrenceSurrogate, so the surrogate's
 * generated serializer does all the reading and writing.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.DeviceRequest
import dev.ohs.fhir.model.r4b.surrogates.DeviceRequestOccurrenceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceRequestOccurrenceSerializer : KSerializer<DeviceRequest.Occurrence> {
  internal val surrogateSerializer: KSerializer<DeviceRequestOccurrenceSurrogate> by lazy { DeviceRequestOccurrenceSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Occurrence", surrogateSerializer.descriptor) }

  /**
   * The surrogate is decoded in full before toModel runs, so a decode failure surfaces before any
   * model object exists.
   */
  override fun deserialize(decoder: Decoder): DeviceRequest.Occurrence = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DeviceRequest.Occurrence) {
    surrogateSerializer.serialize(encoder, DeviceRequestOccurrenceSurrogate.fromModel(value))
  }
}
