/*
 * Converts InsurancePlan.Plan.SpecificCost.Benefit to and from any kotlinx.serialization format by
 * mapping it through InsurancePlanPlanSpecificCostBenefitSurrogate and that surrogate's generated
 * serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.InsurancePlan
import dev.ohs.fhir.model.r4.surrogates.InsurancePlanPlanSpecificCostBenefitSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InsurancePlanPlanSpecificCostBenefitSerializer : KSerializer<InsurancePlan.Plan.SpecificCost.Benefit> {
  /**
   * Lazy, so the surrogate serializer is built on first use rather than at object creation.
   */
  internal val surrogateSerializer: KSerializer<InsurancePlanPlanSpecificCostBenefitSurrogate> by lazy {
    InsurancePlanPlanSpecificCostBenefitSurrogate.serializer()
  }

  /**
   * Same elements as the surrogate, under the serial name "Benefit".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Benefit", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): InsurancePlan.Plan.SpecificCost.Benefit {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: InsurancePlan.Plan.SpecificCost.Benefit) {
    // The model is mapped to its surrogate first, so encoding follows the surrogate's layout.
    val surrogate = InsurancePlanPlanSpecificCostBenefitSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
