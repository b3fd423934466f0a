/*
 * Bridges CoverageEligibilityResponse.Insurance.Item.Benefit.Used and its surrogate: the
 * surrogate's generated serializer handles the wire format, and fromModel and toModel handle
 * conversion in each direction.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.CoverageEligibilityResponse
import dev.ohs.fhir.model.r4b.surrogates.CoverageEligibilityResponseInsuranceItemBenefitUsedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CoverageEligibilityResponseInsuranceItemBenefitUsedSerializer : KSerializer<CoverageEligibilityResponse.Insurance.Item.Benefit.Used> {
  internal val surrogateSerializer: KSerializer<CoverageEligibilityResponseInsuranceItemBenefitUsedSurrogate> by lazy { CoverageEligibilityResponseInsuranceItemBenefitUsedSurrogate.serializer() }

  /**
   * Named Used but otherwise identical to the surrogate's descriptor, so the element layout is
   * defined by the surrogate class.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Used", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): CoverageEligibilityResponse.Insurance.Item.Benefit.Used = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CoverageEligibilityResponse.Insurance.Item.Benefit.Used) {
    // Unlike the Benefit serializer, no key reshaping happens here; the surrogate is written as
    // is.
    surrogateSerializer.serialize(encoder, CoverageEligibilityResponseInsuranceItemBenefitUsedSurrogate.fromModel(value))
  }
}
