/*
 * Handles ClaimResponse.Item.Detail through ClaimResponseItemDetailSurrogate. fromModel produces
 * the surrogate that gets encoded, and toModel on the decoded surrogate yields the returned
 * Detail.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ClaimResponse
import dev.ohs.fhir.model.r4b.surrogates.ClaimResponseItemDetailSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimResponseItemDetailSerializer : KSerializer<ClaimResponse.Item.Detail> {
  internal val surrogateSerializer: KSerializer<ClaimResponseItemDetailSurrogate> by lazy { ClaimResponseItemDetailSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Detail", surrogateSerializer.descriptor) }

  /**
   * If decoding the surrogate fails, the exception propagates before toModel runs, so no partial
   * Detail is returned.
   */
  override fun deserialize(decoder: Decoder): ClaimResponse.Item.Detail = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ClaimResponse.Item.Detail) {
    surrogateSerializer.serialize(encoder, ClaimResponseItemDetailSurrogate.fromModel(value))
  }
}
