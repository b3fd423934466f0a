/*
 * Maps CoverageEligibilityRequest.SupportingInfo onto its surrogate for serialization and back:
 * fromModel feeds the surrogate serializer on write, and toModel turns the decoded surrogate into
 * the model on read.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.CoverageEligibilityRequest
import dev.ohs.fhir.model.r4b.surrogates.CoverageEligibilityRequestSupportingInfoSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CoverageEligibilityRequestSupportingInfoSerializer : KSerializer<CoverageEligibilityRequest.SupportingInfo> {
  /**
   * Built on first access and then kept for the life of this object.
   */
  internal val surrogateSerializer: KSerializer<CoverageEligibilityRequestSupportingInfoSurrogate> by lazy { CoverageEligibilityRequestSupportingInfoSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("SupportingInfo", surrogateSerializer.descriptor) }

  /**
   * Passes the decoder straight through, so any format the surrogate supports is accepted.
   */
  override fun deserialize(decoder: Decoder): CoverageEligibilityRequest.SupportingInfo = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CoverageEligibilityRequest.SupportingInfo) {
    surrogateSerializer.serialize(encoder, CoverageEligibilityRequestSupportingInfoSurrogate.fromModel(value))
  }
}
