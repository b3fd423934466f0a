/*
 * Converts CoverageEligibilityResponse.Serviced through
 * CoverageEligibilityResponseServicedSurrogate. The surrogate's generated serializer reads and
 * writes the format, and fromModel and toModel convert between the model and the surrogate.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.CoverageEligibilityResponse
import dev.ohs.fhir.model.r5.surrogates.CoverageEligibilityResponseServicedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CoverageEligibilityResponseServicedSerializer : KSerializer<CoverageEligibilityResponse.Serviced> {
  internal val surrogateSerializer by lazy { CoverageEligibilityResponseServicedSurrogate.serializer() }

  /**
   * The serial name Serviced is paired with the surrogate's element list and built only when first
   * read.
   */
  override val descriptor by lazy { SerialDescriptor("Serviced", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): CoverageEligibilityResponse.Serviced =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CoverageEligibilityResponse.Serviced) {
    surrogateSerializer.serialize(encoder, CoverageEligibilityResponseServicedSurrogate.fromModel(value))
  }
}
