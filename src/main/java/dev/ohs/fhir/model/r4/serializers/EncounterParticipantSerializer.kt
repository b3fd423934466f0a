/*
 * Maps Encounter.Participant onto EncounterParticipantSurrogate for serialization. The surrogate
 * is the shape that is written and read, and toModel and fromModel convert between it and the
 * model.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Encounter
import dev.ohs.fhir.model.r4.surrogates.EncounterParticipantSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EncounterParticipantSerializer : KSerializer<Encounter.Participant> {
  /**
   * Lazy, so the generated serializer is obtained only when first needed; descriptor, deserialize
   * and serialize all go through this one instance.
   */
  internal val surrogateSerializer: KSerializer<EncounterParticipantSurrogate> by lazy {
    EncounterParticipantSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Participant", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Encounter.Participant {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Encounter.Participant) {
    val surrogate = EncounterParticipantSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
