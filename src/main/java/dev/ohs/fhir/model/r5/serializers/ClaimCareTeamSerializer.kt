package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Claim
import dev.ohs.fhir.model.r5.surrogates.ClaimCareTeamSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Converts Claim.CareTeam to and from any format via ClaimCareTeamSurrogate, decoding then calling
 * toModel, or calling fromModel then encoding.
 */
object ClaimCareTeamSerializer : KSerializer<Claim.CareTeam> {
  /**
   * Lazily built and shared by all three members.
   */
  internal val surrogateSerializer by lazy { ClaimCareTeamSurrogate.serializer() }

  /**
   * Surrogate layout under the serial name "CareTeam".
   */
  override val descriptor by lazy { SerialDescriptor("CareTeam", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Claim.CareTeam =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Claim.CareTeam) {
    surrogateSerializer.serialize(encoder, ClaimCareTeamSurrogate.fromModel(value))
  }
}
