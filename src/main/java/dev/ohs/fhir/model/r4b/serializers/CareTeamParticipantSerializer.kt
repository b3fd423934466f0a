/*
 * Encodes and decodes CareTeam.Participant by way of CareTeamParticipantSurrogate, with any
 * encoder or decoder.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.CareTeam
import dev.ohs.fhir.model.r4b.surrogates.CareTeamParticipantSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CareTeamParticipantSerializer : KSerializer<CareTeam.Participant> {
  /**
   * Created on first access, not when the object loads. The lazy descriptor reads it, so touching
   * descriptor creates it too.
   */
  internal val surrogateSerializer: KSerializer<CareTeamParticipantSurrogate> by lazy { CareTeamParticipantSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Participant", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): CareTeam.Participant = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CareTeam.Participant) {
    // fromModel finishes before the encoder is called, so nothing is written if that conversion
    // throws.
    surrogateSerializer.serialize(encoder, CareTeamParticipantSurrogate.fromModel(value))
  }
}
