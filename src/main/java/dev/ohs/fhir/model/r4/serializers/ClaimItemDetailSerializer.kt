/*
 * Serializes Claim.Item.Detail through ClaimItemDetailSurrogate. Writing applies fromModel and
 * then the surrogate serializer. Reading applies the surrogate serializer and then toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Claim
import dev.ohs.fhir.model.r4.surrogates.ClaimItemDetailSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimItemDetailSerializer : KSerializer<Claim.Item.Detail> {
  internal val surrogateSerializer: KSerializer<ClaimItemDetailSurrogate> by lazy {
    ClaimItemDetailSurrogate.serializer()
  }

  /**
   * Serial name "Detail" is also used by ClaimResponseAddItemDetailSerializer.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Detail", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Claim.Item.Detail {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Claim.Item.Detail) {
    val surrogate = ClaimItemDetailSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
