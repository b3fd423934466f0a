/*
 * Converts InsurancePlan.Plan to and from any kotlinx.serialization format by mapping it through
 * InsurancePlanPlanSurrogate and that surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.InsurancePlan
import dev.ohs.fhir.model.r4.surrogates.InsurancePlanPlanSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InsurancePlanPlanSerializer : KSerializer<InsurancePlan.Plan> {
  /**
   * Lazy, so creating this object does not build the surrogate serializer.
   */
  internal val surrogateSerializer: KSerializer<InsurancePlanPlanSurrogate> by lazy {
    InsurancePlanPlanSurrogate.serializer()
  }

  /**
   * Surrogate's element layout, renamed to "Plan".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Plan", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): InsurancePlan.Plan {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: InsurancePlan.Plan) {
    // fromModel runs before encoding, so the output follows the surrogate's layout.
    val surrogate = InsurancePlanPlanSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
