/*
 * Serializes CoverageEligibilityResponse.Error through CoverageEligibilityResponseErrorSurrogate.
 * Serialize builds the surrogate with fromModel and writes it with the surrogate's serializer;
 * deserialize reads a surrogate and converts it with toModel. Any format the surrogate serializer
 * supports works here, since nothing is JSON-specific.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.CoverageEligibilityResponse
import dev.ohs.fhir.model.r4.surrogates.CoverageEligibilityResponseErrorSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CoverageEligibilityResponseErrorSerializer : KSerializer<CoverageEligibilityResponse.Error> {
  internal val surrogateSerializer: KSerializer<CoverageEligibilityResponseErrorSurrogate> by lazy {
    CoverageEligibilityResponseErrorSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Error", surrogateSerializer.descriptor)
  }

  /**
   * Errors from malformed input surface from the surrogate serializer before toModel is reached.
   */
  override fun deserialize(decoder: Decoder): CoverageEligibilityResponse.Error {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: CoverageEligibilityResponse.Error) {
    val surrogate = CoverageEligibilityResponseErrorSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
