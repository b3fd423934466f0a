/*
 * Handles InsurancePlan.Plan.SpecificCost.Benefit.Cost through its surrogate. fromModel runs
 * before the surrogate is written and toModel after it is read. The decoder and encoder are passed
 * straight through, so any format works.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.InsurancePlan
import dev.ohs.fhir.model.r4b.surrogates.InsurancePlanPlanSpecificCostBenefitCostSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InsurancePlanPlanSpecificCostBenefitCostSerializer : KSerializer<InsurancePlan.Plan.SpecificCost.Benefit.Cost> {
  internal val surrogateSerializer: KSerializer<InsurancePlanPlanSpecificCostBenefitCostSurrogate> by lazy { InsurancePlanPlanSpecificCostBenefitCostSurrogate.serializer() }

  /**
   * The name Cost is given to the surrogate's descriptor. Creation is deferred until the
   * descriptor is first requested.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Cost", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): InsurancePlan.Plan.SpecificCost.Benefit.Cost = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: InsurancePlan.Plan.SpecificCost.Benefit.Cost) {
    surrogateSerializer.serialize(encoder, InsurancePlanPlanSpecificCostBenefitCostSurrogate.fromModel(value))
  }
}
