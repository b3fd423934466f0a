/*
 * Serializes Encounter.Participant by converting it to EncounterParticipantSurrogate before
 * encoding and back after decoding; the surrogate's serializer defines the layout.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Encounter
import dev.ohs.fhir.model.r5.surrogates.EncounterParticipantSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EncounterParticipantSerializer : KSerializer<Encounter.Participant> {
  internal val surrogateSerializer by lazy { EncounterParticipantSurrogate.serializer() }

  /**
   * Built from the surrogate descriptor, so its elements change whenever the surrogate's fields
   * change.
   */
  override val descriptor by lazy { SerialDescriptor("Participant", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Encounter.Participant =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Encounter.Participant) {
    surrogateSerializer.serialize(encoder, EncounterParticipantSurrogate.fromModel(value))
  }
}
