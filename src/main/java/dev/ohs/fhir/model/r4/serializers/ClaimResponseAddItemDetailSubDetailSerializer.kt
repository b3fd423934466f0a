/*
 * Serializes ClaimResponse.AddItem.Detail.SubDetail through
 * ClaimResponseAddItemDetailSubDetailSurrogate. Encoding converts with fromModel and hands the
 * result to the surrogate serializer. Decoding does the reverse and ends in toModel. Neither
 * direction depends on the format.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ClaimResponse
import dev.ohs.fhir.model.r4.surrogates.ClaimResponseAddItemDetailSubDetailSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimResponseAddItemDetailSubDetailSerializer : KSerializer<ClaimResponse.AddItem.Detail.SubDetail> {
  internal val surrogateSerializer: KSerializer<ClaimResponseAddItemDetailSubDetailSurrogate> by lazy {
    ClaimResponseAddItemDetailSubDetailSurrogate.serializer()
  }

  /**
   * Named "SubDetail", the same as ClaimItemDetailSubDetailSerializer's descriptor; the layout is
   * this surrogate's.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("SubDetail", surrogateSerializer.descriptor)
  }

  /**
   * The surrogate must decode completely before toModel runs, so decoding errors surface before
   * any model is built.
   */
  override fun deserialize(decoder: Decoder): ClaimResponse.AddItem.Detail.SubDetail {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ClaimResponse.AddItem.Detail.SubDetail) {
    val surrogate = ClaimResponseAddItemDetailSubDetailSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
