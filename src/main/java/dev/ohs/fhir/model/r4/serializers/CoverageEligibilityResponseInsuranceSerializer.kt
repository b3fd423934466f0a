/*
 * Serializes CoverageEligibilityResponse.Insurance by converting it to
 * CoverageEligibilityResponseInsuranceSurrogate with fromModel and writing it with the surrogate's
 * generated serializer. Deserialization reads the surrogate the same way and converts it back with
 * toModel. This serializer has no JSON requirement and does no property reshaping.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.CoverageEligibilityResponse
import dev.ohs.fhir.model.r4.surrogates.CoverageEligibilityResponseInsuranceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CoverageEligibilityResponseInsuranceSerializer : KSerializer<CoverageEligibilityResponse.Insurance> {
  internal val surrogateSerializer: KSerializer<CoverageEligibilityResponseInsuranceSurrogate> by lazy {
    CoverageEligibilityResponseInsuranceSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Insurance", surrogateSerializer.descriptor)
  }

  /**
   * Decodes straight from the decoder; no intermediate JsonObject is built.
   */
  override fun deserialize(decoder: Decoder): CoverageEligibilityResponse.Insurance {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: CoverageEligibilityResponse.Insurance) {
    val surrogate = CoverageEligibilityResponseInsuranceSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
