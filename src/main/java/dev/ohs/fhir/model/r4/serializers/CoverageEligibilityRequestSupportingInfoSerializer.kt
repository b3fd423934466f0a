/*
 * Maps CoverageEligibilityRequest.SupportingInfo to
 * CoverageEligibilityRequestSupportingInfoSurrogate and back. The surrogate's generated serializer
 * reads or writes it directly on the given decoder or encoder. Unlike the resource-level
 * serializers, it neither requires JSON nor reshapes any properties.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.CoverageEligibilityRequest
import dev.ohs.fhir.model.r4.surrogates.CoverageEligibilityRequestSupportingInfoSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CoverageEligibilityRequestSupportingInfoSerializer : KSerializer<CoverageEligibilityRequest.SupportingInfo> {
  internal val surrogateSerializer: KSerializer<CoverageEligibilityRequestSupportingInfoSurrogate> by lazy {
    CoverageEligibilityRequestSupportingInfoSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Reuses the surrogate's descriptor under the name SupportingInfo, so the element layout that
    // formats see matches the surrogate's.
    SerialDescriptor("SupportingInfo", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): CoverageEligibilityRequest.SupportingInfo {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: CoverageEligibilityRequest.SupportingInfo) {
    val surrogate = CoverageEligibilityRequestSupportingInfoSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
