/*
 * Serializes AdverseEvent by delegating to its surrogate's serializer, converting with fromModel
 * when writing and toModel when reading.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.AdverseEvent
import dev.ohs.fhir.model.r4b.surrogates.AdverseEventSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AdverseEventSerializer : KSerializer<AdverseEvent> {
  internal val surrogateSerializer: KSerializer<AdverseEventSurrogate> by lazy { AdverseEventSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("AdverseEvent", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): AdverseEvent = surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Any encoder is accepted, because nothing here requires JSON.
   */
  override fun serialize(encoder: Encoder, value: AdverseEvent) {
    surrogateSerializer.serialize(encoder, AdverseEventSurrogate.fromModel(value))
  }
}
