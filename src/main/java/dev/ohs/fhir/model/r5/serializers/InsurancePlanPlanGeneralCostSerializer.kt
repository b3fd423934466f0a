/*
 * Handles InsurancePlan.Plan.GeneralCost by round-tripping through its surrogate, using fromModel
 * before encoding and toModel after decoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.InsurancePlan
import dev.ohs.fhir.model.r5.surrogates.InsurancePlanPlanGeneralCostSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InsurancePlanPlanGeneralCostSerializer : KSerializer<InsurancePlan.Plan.GeneralCost> {
  /**
   * Fetched on first access and kept for every later call.
   */
  internal val surrogateSerializer by lazy { InsurancePlanPlanGeneralCostSurrogate.serializer() }

  /**
   * The descriptor reports "GeneralCost" and otherwise mirrors the surrogate's layout.
   */
  override val descriptor by lazy { SerialDescriptor("GeneralCost", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): InsurancePlan.Plan.GeneralCost =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * The model is first turned into a surrogate, which is then encoded.
   */
  override fun serialize(encoder: Encoder, value: InsurancePlan.Plan.GeneralCost) {
    surrogateSerializer.serialize(encoder, InsurancePlanPlanGeneralCostSurrogate.fromModel(value))
  }
}
