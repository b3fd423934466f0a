/*
 * Converts InsurancePlan.Plan.SpecificCost to and from any kotlinx.serialization format by mapping
 * it through InsurancePlanPlanSpecificCostSurrogate and that surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.InsurancePlan
import dev.ohs.fhir.model.r4.surrogates.InsurancePlanPlanSpecificCostSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InsurancePlanPlanSpecificCostSerializer : KSerializer<InsurancePlan.Plan.SpecificCost> {
  /**
   * Lazy; the descriptor and both methods read this one instance, built on first access.
   */
  internal val surrogateSerializer: KSerializer<InsurancePlanPlanSpecificCostSurrogate> by lazy {
    InsurancePlanPlanSpecificCostSurrogate.serializer()
  }

  /**
   * Reuses the surrogate's layout under the serial name "SpecificCost".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("SpecificCost", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): InsurancePlan.Plan.SpecificCost {
    // Decoding is fully delegated, and toModel then builds the model value.
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: InsurancePlan.Plan.SpecificCost) {
    val surrogate = InsurancePlanPlanSpecificCostSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
