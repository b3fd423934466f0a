/*
 * Serializes CareTeam.Participant via CareTeamParticipantSurrogate, leaving field reading and
 * writing to that surrogate's serializer. No JSON-specific handling is done.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.CareTeam
import dev.ohs.fhir.model.r4.surrogates.CareTeamParticipantSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CareTeamParticipantSerializer : KSerializer<CareTeam.Participant> {
  internal val surrogateSerializer: KSerializer<CareTeamParticipantSurrogate> by lazy {
    CareTeamParticipantSurrogate.serializer()
  }

  /**
   * Presents the surrogate's structure under the serial name "Participant".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Participant", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): CareTeam.Participant {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: CareTeam.Participant) {
    val surrogate = CareTeamParticipantSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
