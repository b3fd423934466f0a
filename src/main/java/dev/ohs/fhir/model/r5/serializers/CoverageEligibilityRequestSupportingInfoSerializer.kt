/*
 * Encodes CoverageEligibilityRequest.SupportingInfo by converting it to
 * CoverageEligibilityRequestSupportingInfoSurrogate with fromModel and handing that to the
 * generated serializer. Decoding runs the same path in reverse, ending in toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.CoverageEligibilityRequest
import dev.ohs.fhir.model.r5.surrogates.CoverageEligibilityRequestSupportingInfoSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CoverageEligibilityRequestSupportingInfoSerializer : KSerializer<CoverageEligibilityRequest.SupportingInfo> {
  internal val surrogateSerializer by lazy { CoverageEligibilityRequestSupportingInfoSurrogate.serializer() }

  /**
   * Reports the serial name SupportingInfo while borrowing every element from the surrogate
   * descriptor, so both directions describe one shape.
   */
  override val descriptor by lazy { SerialDescriptor("SupportingInfo", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): CoverageEligibilityRequest.SupportingInfo =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CoverageEligibilityRequest.SupportingInfo) {
    surrogateSerializer.serialize(encoder, CoverageEligibilityRequestSupportingInfoSurrogate.fromModel(value))
  }
}
