/*
 * Serializes AdverseEvent by delegating to AdverseEventSurrogate's serializer. Unlike the
 * JSON-only serializers in this package, it does not strip resourceType or reshape any property:
 * data passes through fromModel on write and toModel on read.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.AdverseEvent
import dev.ohs.fhir.model.r4.surrogates.AdverseEventSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AdverseEventSerializer : KSerializer<AdverseEvent> {
  internal val surrogateSerializer: KSerializer<AdverseEventSurrogate> by lazy {
    AdverseEventSurrogate.serializer()
  }

  /**
   * Uses the same element layout as the surrogate, renamed AdverseEvent.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("AdverseEvent", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): AdverseEvent {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: AdverseEvent) {
    val surrogate = AdverseEventSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
