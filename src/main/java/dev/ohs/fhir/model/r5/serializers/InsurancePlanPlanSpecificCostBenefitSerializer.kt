/*
 * Bridges InsurancePlan.Plan.SpecificCost.Benefit and its surrogate, leaving every format detail
 * to the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.InsurancePlan
import dev.ohs.fhir.model.r5.surrogates.InsurancePlanPlanSpecificCostBenefitSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InsurancePlanPlanSpecificCostBenefitSerializer : KSerializer<InsurancePlan.Plan.SpecificCost.Benefit> {
  /**
   * Obtained lazily on first use, then shared by both directions.
   */
  internal val surrogateSerializer by lazy { InsurancePlanPlanSpecificCostBenefitSurrogate.serializer() }

  /**
   * Reports "Benefit" as the serial name over the surrogate's structure.
   */
  override val descriptor by lazy { SerialDescriptor("Benefit", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): InsurancePlan.Plan.SpecificCost.Benefit =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: InsurancePlan.Plan.SpecificCost.Benefit) {
    // fromModel converts the value before the surrogate serializer writes it.
    surrogateSerializer.serialize(encoder, InsurancePlanPlanSpecificCostBenefitSurrogate.fromModel(value))
  }
}
