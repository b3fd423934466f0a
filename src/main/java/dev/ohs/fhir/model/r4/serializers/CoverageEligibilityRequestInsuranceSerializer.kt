/*
 * Serializes CoverageEligibilityRequest.Insurance through
 * CoverageEligibilityRequestInsuranceSurrogate. Writing converts with fromModel and encodes the
 * surrogate; reading decodes the surrogate and converts with toModel. The encoder and decoder pass
 * through untouched, so no JSON-only restriction applies here.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.CoverageEligibilityRequest
import dev.ohs.fhir.model.r4.surrogates.CoverageEligibilityRequestInsuranceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CoverageEligibilityRequestInsuranceSerializer : KSerializer<CoverageEligibilityRequest.Insurance> {
  internal val surrogateSerializer: KSerializer<CoverageEligibilityRequestInsuranceSurrogate> by lazy {
    CoverageEligibilityRequestInsuranceSurrogate.serializer()
  }

  /**
   * Lazy, so surrogateSerializer is first accessed when the descriptor is read.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Insurance", surrogateSerializer.descriptor)
  }

  /**
   * Decoding finishes completely before toModel builds the model.
   */
  override fun deserialize(decoder: Decoder): CoverageEligibilityRequest.Insurance {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: CoverageEligibilityRequest.Insurance) {
    val surrogate = CoverageEligibilityRequestInsuranceSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
