/*
 * Moves DeviceRequest.Occurrence through DeviceRequestOccurrenceSurrogate. The model is never
 * encoded directly, only the surrogate produced by fromModel, and reads always end in toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.DeviceRequest
import dev.ohs.fhir.model.r4.surrogates.DeviceRequestOccurrenceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Keeps no per-call state; both lazy values are fixed after first access.
 */
object DeviceRequestOccurrenceSerializer : KSerializer<DeviceRequest.Occurrence> {
  internal val surrogateSerializer: KSerializer<DeviceRequestOccurrenceSurrogate> by lazy {
    DeviceRequestOccurrenceSurrogate.serializer()
  }

  /**
   * Reports the surrogate's structure under the name "Occurrence".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Occurrence", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): DeviceRequest.Occurrence {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * A failure in fromModel stops serialization before any output.
   */
  override fun serialize(encoder: Encoder, value: DeviceRequest.Occurrence) {
    val surrogate = DeviceRequestOccurrenceSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
