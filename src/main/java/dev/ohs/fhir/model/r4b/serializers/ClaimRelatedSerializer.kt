/*
 * Serializes Claim.Related through its surrogate for any kotlinx format, calling toModel after
 * decoding and fromModel before encoding.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Claim
import dev.ohs.fhir.model.r4b.surrogates.ClaimRelatedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimRelatedSerializer : KSerializer<Claim.Related> {
  /**
   * Resolved lazily, once.
   */
  internal val surrogateSerializer: KSerializer<ClaimRelatedSurrogate> by lazy { ClaimRelatedSurrogate.serializer() }

  /**
   * Named Related, but its element layout is the surrogate's.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Related", surrogateSerializer.descriptor) }

  /**
   * There is no JSON-only check, so any format's decoder is accepted.
   */
  override fun deserialize(decoder: Decoder): Claim.Related = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Claim.Related) {
    surrogateSerializer.serialize(encoder, ClaimRelatedSurrogate.fromModel(value))
  }
}
