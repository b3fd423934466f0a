/*
 * Round-trips CoverageEligibilityResponse.Insurance.Item.Benefit.Allowed through
 * CoverageEligibilityResponseInsuranceItemBenefitAllowedSurrogate. On output, fromModel feeds the
 * generated surrogate serializer; on input, that serializer's result goes through toModel. No JSON
 * tree, format check or property flattening happens here; those steps exist only in serializers
 * such as the Benefit one.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.CoverageEligibilityResponse
import dev.ohs.fhir.model.r4.surrogates.CoverageEligibilityResponseInsuranceItemBenefitAllowedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CoverageEligibilityResponseInsuranceItemBenefitAllowedSerializer : KSerializer<CoverageEligibilityResponse.Insurance.Item.Benefit.Allowed> {
  internal val surrogateSerializer: KSerializer<CoverageEligibilityResponseInsuranceItemBenefitAllowedSurrogate> by lazy {
    CoverageEligibilityResponseInsuranceItemBenefitAllowedSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // The serial name is the short name Allowed, not the nested class path.
    SerialDescriptor("Allowed", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): CoverageEligibilityResponse.Insurance.Item.Benefit.Allowed {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: CoverageEligibilityResponse.Insurance.Item.Benefit.Allowed) {
    val surrogate = CoverageEligibilityResponseInsuranceItemBenefitAllowedSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
