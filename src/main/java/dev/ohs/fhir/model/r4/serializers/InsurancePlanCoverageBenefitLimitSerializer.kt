/*
 * Converts InsurancePlan.Coverage.Benefit.Limit to and from any kotlinx.serialization format by
 * mapping it through InsurancePlanCoverageBenefitLimitSurrogate and its generated serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.InsurancePlan
import dev.ohs.fhir.model.r4.surrogates.InsurancePlanCoverageBenefitLimitSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InsurancePlanCoverageBenefitLimitSerializer : KSerializer<InsurancePlan.Coverage.Benefit.Limit> {
  /**
   * Built on first access through lazy; the descriptor and both methods share this instance.
   */
  internal val surrogateSerializer: KSerializer<InsurancePlanCoverageBenefitLimitSurrogate> by lazy {
    InsurancePlanCoverageBenefitLimitSurrogate.serializer()
  }

  /**
   * Wraps the surrogate's element layout under the serial name "Limit".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Limit", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): InsurancePlan.Coverage.Benefit.Limit {
    // Decoding is fully delegated, so any format the surrogate serializer handles is accepted.
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: InsurancePlan.Coverage.Benefit.Limit) {
    val surrogate = InsurancePlanCoverageBenefitLimitSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
