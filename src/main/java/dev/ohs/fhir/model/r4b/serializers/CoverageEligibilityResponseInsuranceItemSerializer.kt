/*
 * Serializes CoverageEligibilityResponse.Insurance.Item via
 * CoverageEligibilityResponseInsuranceItemSurrogate; each call converts the value once and hands
 * all format work to the surrogate serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.CoverageEligibilityResponse
import dev.ohs.fhir.model.r4b.surrogates.CoverageEligibilityResponseInsuranceItemSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CoverageEligibilityResponseInsuranceItemSerializer : KSerializer<CoverageEligibilityResponse.Insurance.Item> {
  /**
   * Not created until the descriptor or a serialize or deserialize call first needs it.
   */
  internal val surrogateSerializer: KSerializer<CoverageEligibilityResponseInsuranceItemSurrogate> by lazy { CoverageEligibilityResponseInsuranceItemSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Item", surrogateSerializer.descriptor) }

  /**
   * Format-neutral: the decoder is not required to be JSON.
   */
  override fun deserialize(decoder: Decoder): CoverageEligibilityResponse.Insurance.Item = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CoverageEligibilityResponse.Insurance.Item) {
    // fromModel runs before the surrogate serializer touches the encoder.
    surrogateSerializer.serialize(encoder, CoverageEligibilityResponseInsuranceItemSurrogate.fromModel(value))
  }
}
