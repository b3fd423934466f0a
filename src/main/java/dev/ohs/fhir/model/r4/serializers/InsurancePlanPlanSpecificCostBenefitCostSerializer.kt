/*
 * Converts InsurancePlan.Plan.SpecificCost.Benefit.Cost to and from any kotlinx.serialization
 * format by mapping it through InsurancePlanPlanSpecificCostBenefitCostSurrogate and its generated
 * serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.InsurancePlan
import dev.ohs.fhir.model.r4.surrogates.InsurancePlanPlanSpecificCostBenefitCostSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InsurancePlanPlanSpecificCostBenefitCostSerializer : KSerializer<InsurancePlan.Plan.SpecificCost.Benefit.Cost> {
  /**
   * Built on first access through lazy; the descriptor and both methods share this instance.
   */
  internal val surrogateSerializer: KSerializer<InsurancePlanPlanSpecificCostBenefitCostSurrogate> by lazy {
    InsurancePlanPlanSpecificCostBenefitCostSurrogate.serializer()
  }

  /**
   * Wraps the surrogate's layout under the serial name "Cost".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Cost", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): InsurancePlan.Plan.SpecificCost.Benefit.Cost {
    // No JSON check, so any format the surrogate serializer handles is accepted.
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: InsurancePlan.Plan.SpecificCost.Benefit.Cost) {
    val surrogate = InsurancePlanPlanSpecificCostBenefitCostSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
