/*
 * Serializes Claim.CareTeam through ClaimCareTeamSurrogate. Encoding maps with fromModel first;
 * decoding maps with toModel last. Works with any Encoder or Decoder.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Claim
import dev.ohs.fhir.model.r4.surrogates.ClaimCareTeamSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimCareTeamSerializer : KSerializer<Claim.CareTeam> {
  internal val surrogateSerializer: KSerializer<ClaimCareTeamSurrogate> by lazy {
    ClaimCareTeamSurrogate.serializer()
  }

  /**
   * The surrogate's descriptor, renamed to "CareTeam" and created on first access.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("CareTeam", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Claim.CareTeam {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Claim.CareTeam) {
    val surrogate = ClaimCareTeamSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
