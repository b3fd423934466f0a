/*
 * Serializes AdverseEvent.SuspectEntity through AdverseEventSuspectEntitySurrogate, delegating
 * encoding and decoding to the surrogate's serializer with no format check.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.AdverseEvent
import dev.ohs.fhir.model.r4.surrogates.AdverseEventSuspectEntitySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AdverseEventSuspectEntitySerializer : KSerializer<AdverseEvent.SuspectEntity> {
  /**
   * Initialized on first access and shared by deserialize, serialize and descriptor.
   */
  internal val surrogateSerializer: KSerializer<AdverseEventSuspectEntitySurrogate> by lazy {
    AdverseEventSuspectEntitySurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("SuspectEntity", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): AdverseEvent.SuspectEntity {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: AdverseEvent.SuspectEntity) {
    // The model is converted first, and the surrogate is then written with the caller's encoder,
    // so the surrounding format settings apply.
    val surrogate = AdverseEventSuspectEntitySurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
