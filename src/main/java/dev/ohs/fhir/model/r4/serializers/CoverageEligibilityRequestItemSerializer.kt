/*
 * Converts CoverageEligibilityRequest.Item to and from CoverageEligibilityRequestItemSurrogate and
 * leaves the format work to the surrogate's generated serializer. It adds no JSON check or
 * reshaping of its own; diagnosis reshaping is listed in
 * CoverageEligibilityRequestItemDiagnosisSerializer instead.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.CoverageEligibilityRequest
import dev.ohs.fhir.model.r4.surrogates.CoverageEligibilityRequestItemSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CoverageEligibilityRequestItemSerializer : KSerializer<CoverageEligibilityRequest.Item> {
  internal val surrogateSerializer: KSerializer<CoverageEligibilityRequestItemSurrogate> by lazy {
    CoverageEligibilityRequestItemSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Item", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): CoverageEligibilityRequest.Item {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * fromModel runs before the encoder is touched.
   */
  override fun serialize(encoder: Encoder, value: CoverageEligibilityRequest.Item) {
    val surrogate = CoverageEligibilityRequestItemSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
