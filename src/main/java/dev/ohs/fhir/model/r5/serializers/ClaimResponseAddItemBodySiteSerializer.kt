/*
 * Maps ClaimResponse.AddItem.BodySite to and from ClaimResponseAddItemBodySiteSurrogate. The
 * surrogate's generated serializer does the actual encoding and decoding in both directions.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ClaimResponse
import dev.ohs.fhir.model.r5.surrogates.ClaimResponseAddItemBodySiteSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimResponseAddItemBodySiteSerializer : KSerializer<ClaimResponse.AddItem.BodySite> {
  internal val surrogateSerializer by lazy { ClaimResponseAddItemBodySiteSurrogate.serializer() }

  /**
   * The descriptor takes the surrogate's elements and renames them "BodySite". It is built lazily,
   * together with the surrogate serializer it depends on.
   */
  override val descriptor by lazy { SerialDescriptor("BodySite", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ClaimResponse.AddItem.BodySite =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ClaimResponse.AddItem.BodySite) {
    surrogateSerializer.serialize(encoder, ClaimResponseAddItemBodySiteSurrogate.fromModel(value))
  }
}
