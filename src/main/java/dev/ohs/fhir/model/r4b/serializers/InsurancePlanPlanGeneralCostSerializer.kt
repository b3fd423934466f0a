/*
 * Converts InsurancePlan.Plan.GeneralCost through InsurancePlanPlanGeneralCostSurrogate. Reading
 * decodes a surrogate and calls toModel, and writing calls fromModel and encodes the surrogate. It
 * works with any format.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.InsurancePlan
import dev.ohs.fhir.model.r4b.surrogates.InsurancePlanPlanGeneralCostSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InsurancePlanPlanGeneralCostSerializer : KSerializer<InsurancePlan.Plan.GeneralCost> {
  internal val surrogateSerializer: KSerializer<InsurancePlanPlanGeneralCostSurrogate> by lazy { InsurancePlanPlanGeneralCostSurrogate.serializer() }

  /**
   * The serial name GeneralCost wraps the surrogate's structure. It is lazy so the surrogate
   * serializer is only made when needed.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("GeneralCost", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): InsurancePlan.Plan.GeneralCost = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: InsurancePlan.Plan.GeneralCost) {
    surrogateSerializer.serialize(encoder, InsurancePlanPlanGeneralCostSurrogate.fromModel(value))
  }
}
