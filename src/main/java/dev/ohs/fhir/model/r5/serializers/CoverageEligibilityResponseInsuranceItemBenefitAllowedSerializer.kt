/*
 * Converts CoverageEligibilityResponse.Insurance.Item.Benefit.Allowed through
 * CoverageEligibilityResponseInsuranceItemBenefitAllowedSurrogate in any format. serialize
 * converts with fromModel and then encodes, and deserialize decodes and then converts with
 * toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.CoverageEligibilityResponse
import dev.ohs.fhir.model.r5.surrogates.CoverageEligibilityResponseInsuranceItemBenefitAllowedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CoverageEligibilityResponseInsuranceItemBenefitAllowedSerializer : KSerializer<CoverageEligibilityResponse.Insurance.Item.Benefit.Allowed> {
  /**
   * Lazy, so the generated surrogate serializer is looked up only when one of the members below
   * first needs it.
   */
  internal val surrogateSerializer by lazy { CoverageEligibilityResponseInsuranceItemBenefitAllowedSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Allowed", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): CoverageEligibilityResponse.Insurance.Item.Benefit.Allowed =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * No JSON-specific step is taken here, so this works with any Encoder the surrogate serializer
   * accepts.
   */
  override fun serialize(encoder: Encoder, value: CoverageEligibilityResponse.Insurance.Item.Benefit.Allowed) {
    surrogateSerializer.serialize(encoder, CoverageEligibilityResponseInsuranceItemBenefitAllowedSurrogate.fromModel(value))
  }
}
