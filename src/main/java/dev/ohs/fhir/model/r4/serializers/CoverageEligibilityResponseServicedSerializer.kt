/*
 * Delegates CoverageEligibilityResponse.Serviced serialization to
 * CoverageEligibilityResponseServicedSurrogate. On the way out it uses fromModel and the surrogate
 * serializer; on the way in, the surrogate serializer and toModel. It neither checks the format
 * nor rewrites keys.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.CoverageEligibilityResponse
import dev.ohs.fhir.model.r4.surrogates.CoverageEligibilityResponseServicedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CoverageEligibilityResponseServicedSerializer : KSerializer<CoverageEligibilityResponse.Serviced> {
  internal val surrogateSerializer: KSerializer<CoverageEligibilityResponseServicedSurrogate> by lazy {
    CoverageEligibilityResponseServicedSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Serviced", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): CoverageEligibilityResponse.Serviced {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * The surrogate's generated serializer writes directly to the given encoder, so the encoder's
   * format is used unchanged.
   */
  override fun serialize(encoder: Encoder, value: CoverageEligibilityResponse.Serviced) {
    val surrogate = CoverageEligibilityResponseServicedSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
