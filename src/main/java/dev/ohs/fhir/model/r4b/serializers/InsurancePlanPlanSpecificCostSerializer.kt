/*
 * Serializes InsurancePlan.Plan.SpecificCost by delegating to
 * InsurancePlanPlanSpecificCostSurrogate. fromModel and toModel convert at the edges, and the
 * decoder and encoder are forwarded unchanged.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.InsurancePlan
import dev.ohs.fhir.model.r4b.surrogates.InsurancePlanPlanSpecificCostSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InsurancePlanPlanSpecificCostSerializer : KSerializer<InsurancePlan.Plan.SpecificCost> {
  internal val surrogateSerializer: KSerializer<InsurancePlanPlanSpecificCostSurrogate> by lazy { InsurancePlanPlanSpecificCostSurrogate.serializer() }

  /**
   * The surrogate's elements are reused under the name SpecificCost. It is lazy, so nothing is
   * built before first use.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("SpecificCost", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): InsurancePlan.Plan.SpecificCost = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: InsurancePlan.Plan.SpecificCost) {
    surrogateSerializer.serialize(encoder, InsurancePlanPlanSpecificCostSurrogate.fromModel(value))
  }
}
