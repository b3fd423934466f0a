/*
 * Handles ClaimResponse.AddItem.Detail.SubDetail in any kotlinx format by delegating to its
 * surrogate serializer. It converts with toModel when reading and fromModel when writing, with no
 * JSON tree and no resourceType handling.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ClaimResponse
import dev.ohs.fhir.model.r4b.surrogates.ClaimResponseAddItemDetailSubDetailSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimResponseAddItemDetailSubDetailSerializer : KSerializer<ClaimResponse.AddItem.Detail.SubDetail> {
  /**
   * Lazy, so the generated surrogate serializer is looked up on first use and then reused by every
   * call.
   */
  internal val surrogateSerializer: KSerializer<ClaimResponseAddItemDetailSubDetailSurrogate> by lazy { ClaimResponseAddItemDetailSubDetailSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("SubDetail", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ClaimResponse.AddItem.Detail.SubDetail = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ClaimResponse.AddItem.Detail.SubDetail) {
    surrogateSerializer.serialize(encoder, ClaimResponseAddItemDetailSubDetailSurrogate.fromModel(value))
  }
}
