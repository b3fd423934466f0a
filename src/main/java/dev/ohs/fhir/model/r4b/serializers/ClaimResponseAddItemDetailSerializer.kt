/*
 * Converts ClaimResponse.AddItem.Detail for any format through its surrogate. The surrogate
 * serializer reads and writes, and toModel and fromModel switch between surrogate and model.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ClaimResponse
import dev.ohs.fhir.model.r4b.surrogates.ClaimResponseAddItemDetailSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimResponseAddItemDetailSerializer : KSerializer<ClaimResponse.AddItem.Detail> {
  internal val surrogateSerializer: KSerializer<ClaimResponseAddItemDetailSurrogate> by lazy { ClaimResponseAddItemDetailSurrogate.serializer() }

  /**
   * Exposes the surrogate's structure under the serial name Detail.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Detail", surrogateSerializer.descriptor) }

  /**
   * Works on the decoder directly; no resourceType is removed.
   */
  override fun deserialize(decoder: Decoder): ClaimResponse.AddItem.Detail = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ClaimResponse.AddItem.Detail) {
    surrogateSerializer.serialize(encoder, ClaimResponseAddItemDetailSurrogate.fromModel(value))
  }
}
