/*
 * Serializes ExplanationOfBenefit.CareTeam in a single format-independent pass through its
 * surrogate, with the surrogate serializer and the descriptor both built lazily on first access.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ExplanationOfBenefit
import dev.ohs.fhir.model.r4.surrogates.ExplanationOfBenefitCareTeamSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitCareTeamSerializer :
  KSerializer<ExplanationOfBenefit.CareTeam> {
  internal val surrogateSerializer by lazy { ExplanationOfBenefitCareTeamSurrogate.serializer() }

  override val descriptor by lazy {
    SerialDescriptor(
      serialName = "CareTeam",
      original = surrogateSerializer.descriptor,
    )
  }

  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.CareTeam {
    // The decoder is handed straight to the surrogate serializer, so no JSON-specific handling
    // happens here.
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.CareTeam) {
    // fromModel runs before any output is written.
    surrogateSerializer.serialize(encoder, ExplanationOfBenefitCareTeamSurrogate.fromModel(value))
  }
}
