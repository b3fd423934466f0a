/*
 * Reads and writes CareTeam.Participant.Coverage through its surrogate, converting with toModel
 * after decoding and with fromModel before encoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.CareTeam
import dev.ohs.fhir.model.r5.surrogates.CareTeamParticipantCoverageSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CareTeamParticipantCoverageSerializer : KSerializer<CareTeam.Participant.Coverage> {
  internal val surrogateSerializer by lazy { CareTeamParticipantCoverageSurrogate.serializer() }

  /**
   * Borrows the surrogate's element layout and names it "Coverage".
   */
  override val descriptor by lazy { SerialDescriptor("Coverage", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): CareTeam.Participant.Coverage =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CareTeam.Participant.Coverage) {
    surrogateSerializer.serialize(encoder, CareTeamParticipantCoverageSurrogate.fromModel(value))
  }
}
