/*
 * Serializes CoverageEligibilityRequest.Serviced by converting it to and from
 * CoverageEligibilityRequestServicedSurrogate. The surrogate is handed straight to its generated
 * serializer on the same encoder or decoder. No JSON tree is built and no format check is made, so
 * the surrogate serializer alone decides which formats work.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.CoverageEligibilityRequest
import dev.ohs.fhir.model.r4.surrogates.CoverageEligibilityRequestServicedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CoverageEligibilityRequestServicedSerializer : KSerializer<CoverageEligibilityRequest.Serviced> {
  /**
   * Created on first access and reused afterwards; descriptor, deserialize and serialize all go
   * through it.
   */
  internal val surrogateSerializer: KSerializer<CoverageEligibilityRequestServicedSurrogate> by lazy {
    CoverageEligibilityRequestServicedSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Serviced", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): CoverageEligibilityRequest.Serviced {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: CoverageEligibilityRequest.Serviced) {
    val surrogate = CoverageEligibilityRequestServicedSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
