/*
 * Converts CoverageEligibilityResponse.Event.When through
 * CoverageEligibilityResponseEventWhenSurrogate. The surrogate's generated serializer does all
 * encoding and decoding, and fromModel and toModel handle the model conversion on either side.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.CoverageEligibilityResponse
import dev.ohs.fhir.model.r5.surrogates.CoverageEligibilityResponseEventWhenSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CoverageEligibilityResponseEventWhenSerializer : KSerializer<CoverageEligibilityResponse.Event.When> {
  internal val surrogateSerializer by lazy { CoverageEligibilityResponseEventWhenSurrogate.serializer() }

  /**
   * The serial name is When; every element comes from the surrogate descriptor, which is read only
   * when this property is first used.
   */
  override val descriptor by lazy { SerialDescriptor("When", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): CoverageEligibilityResponse.Event.When =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CoverageEligibilityResponse.Event.When) {
    surrogateSerializer.serialize(encoder, CoverageEligibilityResponseEventWhenSurrogate.fromModel(value))
  }
}
