/*
 * Encodes and decodes InsurancePlan.Plan through its surrogate's generated serializer, converting
 * between model and surrogate at each end.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.InsurancePlan
import dev.ohs.fhir.model.r5.surrogates.InsurancePlanPlanSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InsurancePlanPlanSerializer : KSerializer<InsurancePlan.Plan> {
  /**
   * Created lazily, once, on the first serializer call.
   */
  internal val surrogateSerializer by lazy { InsurancePlanPlanSurrogate.serializer() }

  /**
   * Same element layout as the surrogate, under the name "Plan".
   */
  override val descriptor by lazy { SerialDescriptor("Plan", surrogateSerializer.descriptor) }

  /**
   * toModel runs only after the surrogate is fully decoded.
   */
  override fun deserialize(decoder: Decoder): InsurancePlan.Plan =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: InsurancePlan.Plan) {
    surrogateSerializer.serialize(encoder, InsurancePlanPlanSurrogate.fromModel(value))
  }
}
