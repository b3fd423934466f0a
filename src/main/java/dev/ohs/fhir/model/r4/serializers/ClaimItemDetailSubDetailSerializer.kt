/*
 * Serializes Claim.Item.Detail.SubDetail through ClaimItemDetailSubDetailSurrogate. The surrogate
 * serializer does all format work. fromModel and toModel only translate between the two types.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Claim
import dev.ohs.fhir.model.r4.surrogates.ClaimItemDetailSubDetailSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimItemDetailSubDetailSerializer : KSerializer<Claim.Item.Detail.SubDetail> {
  internal val surrogateSerializer: KSerializer<ClaimItemDetailSubDetailSurrogate> by lazy {
    ClaimItemDetailSubDetailSurrogate.serializer()
  }

  /**
   * Named "SubDetail", the same name as ClaimResponseAddItemDetailSubDetailSerializer uses; the
   * fields come from this surrogate.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("SubDetail", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Claim.Item.Detail.SubDetail {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Claim.Item.Detail.SubDetail) {
    val surrogate = ClaimItemDetailSubDetailSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
