/*
 * Delegates InsurancePlan.Coverage.Benefit.Limit serialization to its surrogate, converting with
 * toModel on the way in and fromModel on the way out.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.InsurancePlan
import dev.ohs.fhir.model.r5.surrogates.InsurancePlanCoverageBenefitLimitSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InsurancePlanCoverageBenefitLimitSerializer : KSerializer<InsurancePlan.Coverage.Benefit.Limit> {
  /**
   * Lazily built on first use and shared by both directions afterwards.
   */
  internal val surrogateSerializer by lazy { InsurancePlanCoverageBenefitLimitSurrogate.serializer() }

  /**
   * Serial name "Limit" wraps the surrogate descriptor's elements unchanged.
   */
  override val descriptor by lazy { SerialDescriptor("Limit", surrogateSerializer.descriptor) }

  /**
   * The model is produced only after the full surrogate has been decoded.
   */
  override fun deserialize(decoder: Decoder): InsurancePlan.Coverage.Benefit.Limit =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: InsurancePlan.Coverage.Benefit.Limit) {
    surrogateSerializer.serialize(encoder, InsurancePlanCoverageBenefitLimitSurrogate.fromModel(value))
  }
}
