/*
 * Converts Claim.Item.Detail to and from its serialized form through the generated serializer of
 * ClaimItemDetailSurrogate. It maps the model to a surrogate with fromModel before encoding, and
 * maps the decoded surrogate back with toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Claim
import dev.ohs.fhir.model.r4b.surrogates.ClaimItemDetailSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ClaimItemDetailSerializer : KSerializer<Claim.Item.Detail> {
  /**
   * Built on first access. Reading descriptor also forces this value, because the descriptor wraps
   * this serializer's own descriptor.
   */
  internal val surrogateSerializer by lazy { ClaimItemDetailSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Detail", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder) = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Claim.Item.Detail) {
    surrogateSerializer.serialize(encoder, ClaimItemDetailSurrogate.fromModel(value))
  }
}
