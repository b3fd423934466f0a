/*
 * Converts InsurancePlan.Coverage.Benefit.Limit through its surrogate in both directions. The
 * model becomes a surrogate with fromModel before writing and is rebuilt with toModel after
 * reading. No format check or JSON reshaping is done.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.InsurancePlan
import dev.ohs.fhir.model.r4b.surrogates.InsurancePlanCoverageBenefitLimitSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InsurancePlanCoverageBenefitLimitSerializer : KSerializer<InsurancePlan.Coverage.Benefit.Limit> {
  internal val surrogateSerializer: KSerializer<InsurancePlanCoverageBenefitLimitSurrogate> by lazy { InsurancePlanCoverageBenefitLimitSurrogate.serializer() }

  /**
   * The serial name Limit wraps the surrogate's descriptor. It is built lazily along with the
   * surrogate serializer.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Limit", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): InsurancePlan.Coverage.Benefit.Limit = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: InsurancePlan.Coverage.Benefit.Limit) {
    surrogateSerializer.serialize(encoder, InsurancePlanCoverageBenefitLimitSurrogate.fromModel(value))
  }
}
