/*
 * Serializes Claim.CareTeam through its surrogate for any format, converting with toModel after
 * decoding and with fromModel before encoding.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Claim
import dev.ohs.fhir.model.r4b.surrogates.ClaimCareTeamSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimCareTeamSerializer : KSerializer<Claim.CareTeam> {
  internal val surrogateSerializer: KSerializer<ClaimCareTeamSurrogate> by lazy { ClaimCareTeamSurrogate.serializer() }

  /**
   * Wraps the surrogate descriptor under the name CareTeam, so anything reading the descriptor
   * sees the surrogate's fields.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("CareTeam", surrogateSerializer.descriptor) }

  /**
   * Reads straight from the decoder with no JSON tree step.
   */
  override fun deserialize(decoder: Decoder): Claim.CareTeam = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Claim.CareTeam) {
    surrogateSerializer.serialize(encoder, ClaimCareTeamSurrogate.fromModel(value))
  }
}
