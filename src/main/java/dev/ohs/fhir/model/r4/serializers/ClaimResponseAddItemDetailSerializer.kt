/*
 * Serializes ClaimResponse.AddItem.Detail through ClaimResponseAddItemDetailSurrogate. On write,
 * fromModel builds the surrogate and its serializer encodes it. On read, the surrogate is decoded
 * and toModel builds the model.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ClaimResponse
import dev.ohs.fhir.model.r4.surrogates.ClaimResponseAddItemDetailSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimResponseAddItemDetailSerializer : KSerializer<ClaimResponse.AddItem.Detail> {
  internal val surrogateSerializer: KSerializer<ClaimResponseAddItemDetailSurrogate> by lazy {
    ClaimResponseAddItemDetailSurrogate.serializer()
  }

  /**
   * Shares the name "Detail" with ClaimItemDetailSerializer; fields come from this surrogate.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Detail", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ClaimResponse.AddItem.Detail {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ClaimResponse.AddItem.Detail) {
    val surrogate = ClaimResponseAddItemDetailSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
