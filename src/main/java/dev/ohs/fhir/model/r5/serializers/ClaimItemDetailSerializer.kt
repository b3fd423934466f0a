/*
 * Maps Claim.Item.Detail to and from any format through ClaimItemDetailSurrogate, converting with
 * toModel on read and fromModel on write.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Claim
import dev.ohs.fhir.model.r5.surrogates.ClaimItemDetailSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimItemDetailSerializer : KSerializer<Claim.Item.Detail> {
  /**
   * Lazily built and used by all three members.
   */
  internal val surrogateSerializer by lazy { ClaimItemDetailSurrogate.serializer() }

  /**
   * Surrogate structure, serial name "Detail".
   */
  override val descriptor by lazy { SerialDescriptor("Detail", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Claim.Item.Detail =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Claim.Item.Detail) {
    surrogateSerializer.serialize(encoder, ClaimItemDetailSurrogate.fromModel(value))
  }
}
