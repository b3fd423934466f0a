/*
 * Converts CoverageEligibilityResponse.Insurance.Item.Benefit.Used through
 * CoverageEligibilityResponseInsuranceItemBenefitUsedSurrogate. fromModel and toModel handle the
 * model conversion, and the surrogate's generated serializer handles the format.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.CoverageEligibilityResponse
import dev.ohs.fhir.model.r5.surrogates.CoverageEligibilityResponseInsuranceItemBenefitUsedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CoverageEligibilityResponseInsuranceItemBenefitUsedSerializer : KSerializer<CoverageEligibilityResponse.Insurance.Item.Benefit.Used> {
  internal val surrogateSerializer by lazy { CoverageEligibilityResponseInsuranceItemBenefitUsedSurrogate.serializer() }

  /**
   * Named Used, but every element is taken from the surrogate descriptor; lazy because it depends
   * on surrogateSerializer.
   */
  override val descriptor by lazy { SerialDescriptor("Used", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): CoverageEligibilityResponse.Insurance.Item.Benefit.Used =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CoverageEligibilityResponse.Insurance.Item.Benefit.Used) {
    surrogateSerializer.serialize(encoder, CoverageEligibilityResponseInsuranceItemBenefitUsedSurrogate.fromModel(value))
  }
}
