/*
 * Converts Encounter.Participant to EncounterParticipantSurrogate and back around each encode and
 * decode, in any kotlinx format.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Encounter
import dev.ohs.fhir.model.r4b.surrogates.EncounterParticipantSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EncounterParticipantSerializer : KSerializer<Encounter.Participant> {
  internal val surrogateSerializer: KSerializer<EncounterParticipantSurrogate> by lazy { EncounterParticipantSurrogate.serializer() }

  /**
   * Mirrors the surrogate descriptor with the serial name "Participant"; this and the surrogate
   * serializer are created on first use.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Participant", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Encounter.Participant = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Encounter.Participant) {
    // The encoder receives only the surrogate produced by fromModel, never the model itself.
    surrogateSerializer.serialize(encoder, EncounterParticipantSurrogate.fromModel(value))
  }
}
