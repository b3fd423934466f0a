/*
 * Serializes AdverseEvent.SuspectEntity through a surrogate, using fromModel for encoding and
 * toModel for decoding.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.AdverseEvent
import dev.ohs.fhir.model.r4b.surrogates.AdverseEventSuspectEntitySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AdverseEventSuspectEntitySerializer : KSerializer<AdverseEvent.SuspectEntity> {
  internal val surrogateSerializer: KSerializer<AdverseEventSuspectEntitySurrogate> by lazy { AdverseEventSuspectEntitySurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("SuspectEntity", surrogateSerializer.descriptor) }

  /**
   * Reads the surrogate with the passed decoder and converts it with toModel. No JSON-specific
   * transformation is applied.
   */
  override fun deserialize(decoder: Decoder): AdverseEvent.SuspectEntity = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: AdverseEvent.SuspectEntity) {
    surrogateSerializer.serialize(encoder, AdverseEventSuspectEntitySurrogate.fromModel(value))
  }
}
