/*
 * Converts ExplanationOfBenefit.CareTeam values through a surrogate. Reading decodes the surrogate
 * and maps it with toModel. Writing maps with fromModel and encodes the surrogate. Both directions
 * delegate directly, with no format check or JSON rewriting.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ExplanationOfBenefit
import dev.ohs.fhir.model.r4b.surrogates.ExplanationOfBenefitCareTeamSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitCareTeamSerializer : KSerializer<ExplanationOfBenefit.CareTeam> {
  internal val surrogateSerializer: KSerializer<ExplanationOfBenefitCareTeamSurrogate> by lazy { ExplanationOfBenefitCareTeamSurrogate.serializer() }

  /**
   * Wraps the surrogate descriptor under the name CareTeam. lazy builds it once on first access.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("CareTeam", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.CareTeam = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.CareTeam) {
    surrogateSerializer.serialize(encoder, ExplanationOfBenefitCareTeamSurrogate.fromModel(value))
  }
}
