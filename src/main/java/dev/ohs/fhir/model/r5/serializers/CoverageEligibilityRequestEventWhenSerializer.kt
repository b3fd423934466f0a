/*
 * Converts CoverageEligibilityRequest.Event.When to and from
 * CoverageEligibilityRequestEventWhenSurrogate, with the surrogate's generated serializer handling
 * the encoded form in any format.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.CoverageEligibilityRequest
import dev.ohs.fhir.model.r5.surrogates.CoverageEligibilityRequestEventWhenSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CoverageEligibilityRequestEventWhenSerializer : KSerializer<CoverageEligibilityRequest.Event.When> {
  internal val surrogateSerializer by lazy { CoverageEligibilityRequestEventWhenSurrogate.serializer() }

  /**
   * The surrogate's descriptor under the serial name When, created on first access.
   */
  override val descriptor by lazy { SerialDescriptor("When", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): CoverageEligibilityRequest.Event.When =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Builds the surrogate with fromModel, then writes it through the same encoder.
   */
  override fun serialize(encoder: Encoder, value: CoverageEligibilityRequest.Event.When) {
    surrogateSerializer.serialize(encoder, CoverageEligibilityRequestEventWhenSurrogate.fromModel(value))
  }
}
