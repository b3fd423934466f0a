/*
 * Encodes and decodes ClaimResponse.Item.Detail.SubDetail through
 * ClaimResponseItemDetailSubDetailSurrogate, so the wire form is whatever that surrogate's
 * serializer writes. The object holds no state beyond its two lazy properties.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ClaimResponse
import dev.ohs.fhir.model.r4b.surrogates.ClaimResponseItemDetailSubDetailSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimResponseItemDetailSubDetailSerializer : KSerializer<ClaimResponse.Item.Detail.SubDetail> {
  internal val surrogateSerializer: KSerializer<ClaimResponseItemDetailSubDetailSurrogate> by lazy { ClaimResponseItemDetailSubDetailSurrogate.serializer() }

  /**
   * The serial name SubDetail replaces the surrogate's own name, while the element descriptors
   * come from the surrogate.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("SubDetail", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ClaimResponse.Item.Detail.SubDetail = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ClaimResponse.Item.Detail.SubDetail) {
    surrogateSerializer.serialize(encoder, ClaimResponseItemDetailSubDetailSurrogate.fromModel(value))
  }
}
