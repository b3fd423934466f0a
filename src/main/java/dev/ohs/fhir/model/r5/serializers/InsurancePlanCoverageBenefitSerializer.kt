/*
 * Maps InsurancePlan.Coverage.Benefit onto its surrogate for encoding and back again for decoding,
 * so the work is left to the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.InsurancePlan
import dev.ohs.fhir.model.r5.surrogates.InsurancePlanCoverageBenefitSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InsurancePlanCoverageBenefitSerializer : KSerializer<InsurancePlan.Coverage.Benefit> {
  /**
   * Initialized on first access; later calls reuse the same instance.
   */
  internal val surrogateSerializer by lazy { InsurancePlanCoverageBenefitSurrogate.serializer() }

  /**
   * Exposes the name "Benefit" over the surrogate's structure.
   */
  override val descriptor by lazy { SerialDescriptor("Benefit", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): InsurancePlan.Coverage.Benefit =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: InsurancePlan.Coverage.Benefit) {
    // fromModel builds the surrogate that is then written.
    surrogateSerializer.serialize(encoder, InsurancePlanCoverageBenefitSurrogate.fromModel(value))
  }
}
