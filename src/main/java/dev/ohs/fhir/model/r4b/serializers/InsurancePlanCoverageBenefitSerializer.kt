/*
 * Handles InsurancePlan.Coverage.Benefit by way of InsurancePlanCoverageBenefitSurrogate.
 * fromModel runs before encoding and toModel after decoding, with no JSON-specific steps.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.InsurancePlan
import dev.ohs.fhir.model.r4b.surrogates.InsurancePlanCoverageBenefitSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InsurancePlanCoverageBenefitSerializer : KSerializer<InsurancePlan.Coverage.Benefit> {
  internal val surrogateSerializer: KSerializer<InsurancePlanCoverageBenefitSurrogate> by lazy { InsurancePlanCoverageBenefitSurrogate.serializer() }

  /**
   * The name Benefit is also what InsurancePlanPlanSpecificCostBenefitSerializer gives its
   * descriptor. Here it wraps this surrogate's structure and is built lazily.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Benefit", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): InsurancePlan.Coverage.Benefit = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: InsurancePlan.Coverage.Benefit) {
    surrogateSerializer.serialize(encoder, InsurancePlanCoverageBenefitSurrogate.fromModel(value))
  }
}
