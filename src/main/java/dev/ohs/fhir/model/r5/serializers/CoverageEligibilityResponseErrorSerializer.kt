/*
 * Maps CoverageEligibilityResponse.Error to and from CoverageEligibilityResponseErrorSurrogate,
 * and leaves all format work to the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.CoverageEligibilityResponse
import dev.ohs.fhir.model.r5.surrogates.CoverageEligibilityResponseErrorSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CoverageEligibilityResponseErrorSerializer : KSerializer<CoverageEligibilityResponse.Error> {
  internal val surrogateSerializer by lazy { CoverageEligibilityResponseErrorSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Error", surrogateSerializer.descriptor) }

  /**
   * Decoding errors come from the surrogate serializer, so toModel only ever sees a fully decoded
   * surrogate.
   */
  override fun deserialize(decoder: Decoder): CoverageEligibilityResponse.Error =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * fromModel runs before any output is written.
   */
  override fun serialize(encoder: Encoder, value: CoverageEligibilityResponse.Error) {
    surrogateSerializer.serialize(encoder, CoverageEligibilityResponseErrorSurrogate.fromModel(value))
  }
}
