/*
 * Serializes ClaimResponse.AddItem.Detail by converting it to and from
 * ClaimResponseAddItemDetailSurrogate. Only that surrogate's generated serializer touches the
 * encoder or decoder.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ClaimResponse
import dev.ohs.fhir.model.r5.surrogates.ClaimResponseAddItemDetailSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimResponseAddItemDetailSerializer : KSerializer<ClaimResponse.AddItem.Detail> {
  internal val surrogateSerializer by lazy { ClaimResponseAddItemDetailSurrogate.serializer() }

  /**
   * "Detail" becomes the serial name over the surrogate's descriptor. Both values are built lazily
   * on first use.
   */
  override val descriptor by lazy { SerialDescriptor("Detail", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ClaimResponse.AddItem.Detail =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ClaimResponse.AddItem.Detail) {
    surrogateSerializer.serialize(encoder, ClaimResponseAddItemDetailSurrogate.fromModel(value))
  }
}
