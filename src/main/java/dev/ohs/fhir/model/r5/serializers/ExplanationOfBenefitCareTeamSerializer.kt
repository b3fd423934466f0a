/*
 * Serializes ExplanationOfBenefit.CareTeam through ExplanationOfBenefitCareTeamSurrogate:
 * fromModel before encoding, toModel after decoding, with the surrogate's serializer doing the
 * reading and writing.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ExplanationOfBenefit
import dev.ohs.fhir.model.r5.surrogates.ExplanationOfBenefitCareTeamSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitCareTeamSerializer : KSerializer<ExplanationOfBenefit.CareTeam> {
  internal val surrogateSerializer by lazy { ExplanationOfBenefitCareTeamSurrogate.serializer() }

  /**
   * Serial name CareTeam over the surrogate's descriptor.
   */
  override val descriptor by lazy { SerialDescriptor("CareTeam", surrogateSerializer.descriptor) }

  /**
   * Accepts any Decoder, so this path is not limited to JSON.
   */
  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.CareTeam =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Only the converted surrogate is written.
   */
  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.CareTeam) {
    surrogateSerializer.serialize(encoder, ExplanationOfBenefitCareTeamSurrogate.fromModel(value))
  }
}
