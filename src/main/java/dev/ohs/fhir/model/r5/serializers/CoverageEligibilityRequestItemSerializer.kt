/*
 * Serializes CoverageEligibilityRequest.Item by converting it to and from
 * CoverageEligibilityRequestItemSurrogate and letting that surrogate's generated serializer read
 * and write the fields.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.CoverageEligibilityRequest
import dev.ohs.fhir.model.r5.surrogates.CoverageEligibilityRequestItemSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CoverageEligibilityRequestItemSerializer : KSerializer<CoverageEligibilityRequest.Item> {
  internal val surrogateSerializer by lazy { CoverageEligibilityRequestItemSurrogate.serializer() }

  /**
   * The surrogate's descriptor under the serial name Item.
   */
  override val descriptor by lazy { SerialDescriptor("Item", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): CoverageEligibilityRequest.Item =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Any format works, since the encoder goes straight to the surrogate serializer.
   */
  override fun serialize(encoder: Encoder, value: CoverageEligibilityRequest.Item) {
    surrogateSerializer.serialize(encoder, CoverageEligibilityRequestItemSurrogate.fromModel(value))
  }
}
