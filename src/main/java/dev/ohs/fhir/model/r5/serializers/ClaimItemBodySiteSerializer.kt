/*
 * Serializes Claim.Item.BodySite via ClaimItemBodySiteSurrogate in any format, calling toModel
 * after decoding and fromModel before encoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Claim
import dev.ohs.fhir.model.r5.surrogates.ClaimItemBodySiteSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimItemBodySiteSerializer : KSerializer<Claim.Item.BodySite> {
  /**
   * Not created until first needed, then shared.
   */
  internal val surrogateSerializer by lazy { ClaimItemBodySiteSurrogate.serializer() }

  /**
   * Exposes the surrogate's elements with the serial name "BodySite".
   */
  override val descriptor by lazy { SerialDescriptor("BodySite", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Claim.Item.BodySite =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Claim.Item.BodySite) {
    surrogateSerializer.serialize(encoder, ClaimItemBodySiteSurrogate.fromModel(value))
  }
}
