/*
 * Serializes Claim.Item.Detail.SubDetail by delegating to the generated
 * ClaimItemDetailSubDetailSurrogate serializer. Values pass through fromModel on the way out and
 * toModel on the way in, so the wire shape is the surrogate's.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Claim
import dev.ohs.fhir.model.r4b.surrogates.ClaimItemDetailSubDetailSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ClaimItemDetailSubDetailSerializer : KSerializer<Claim.Item.Detail.SubDetail> {
  internal val surrogateSerializer by lazy { ClaimItemDetailSubDetailSurrogate.serializer() }

  /**
   * Reuses the surrogate's element layout under the serial name SubDetail, so formats see the
   * surrogate's fields but the model's name.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("SubDetail", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder) = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Claim.Item.Detail.SubDetail) {
    surrogateSerializer.serialize(encoder, ClaimItemDetailSubDetailSurrogate.fromModel(value))
  }
}
