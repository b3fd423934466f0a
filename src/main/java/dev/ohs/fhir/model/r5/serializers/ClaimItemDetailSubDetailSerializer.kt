/*
 * Handles Claim.Item.Detail.SubDetail by delegating the format work to
 * ClaimItemDetailSubDetailSurrogate's serializer, with toModel after reading and fromModel before
 * writing.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Claim
import dev.ohs.fhir.model.r5.surrogates.ClaimItemDetailSubDetailSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimItemDetailSubDetailSerializer : KSerializer<Claim.Item.Detail.SubDetail> {
  /**
   * Created on first access, then reused.
   */
  internal val surrogateSerializer by lazy { ClaimItemDetailSubDetailSurrogate.serializer() }

  /**
   * Keeps the surrogate's layout under the serial name "SubDetail".
   */
  override val descriptor by lazy { SerialDescriptor("SubDetail", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Claim.Item.Detail.SubDetail =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Claim.Item.Detail.SubDetail) {
    surrogateSerializer.serialize(encoder, ClaimItemDetailSubDetailSurrogate.fromModel(value))
  }
}
