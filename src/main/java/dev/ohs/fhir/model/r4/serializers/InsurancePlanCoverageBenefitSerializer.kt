/*
 * Converts InsurancePlan.Coverage.Benefit to and from any kotlinx.serialization format by mapping
 * it through InsurancePlanCoverageBenefitSurrogate and that surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.InsurancePlan
import dev.ohs.fhir.model.r4.surrogates.InsurancePlanCoverageBenefitSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InsurancePlanCoverageBenefitSerializer : KSerializer<InsurancePlan.Coverage.Benefit> {
  /**
   * Lazy, so the surrogate serializer is built on first use rather than at object creation.
   */
  internal val surrogateSerializer: KSerializer<InsurancePlanCoverageBenefitSurrogate> by lazy {
    InsurancePlanCoverageBenefitSurrogate.serializer()
  }

  /**
   * Same elements as the surrogate, under the serial name "Benefit".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Benefit", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): InsurancePlan.Coverage.Benefit {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: InsurancePlan.Coverage.Benefit) {
    val surrogate = InsurancePlanCoverageBenefitSurrogate.fromModel(value)
    // The model is mapped to its surrogate first, so the output follows the surrogate's layout.
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
