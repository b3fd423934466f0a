/*
 * Follows the same delegation pattern for Claim.SupportingInfo.Value:
 * ClaimSupportingInfoValueSurrogate is what gets encoded and decoded, and fromModel and toModel
 * convert at the edges.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Claim
import dev.ohs.fhir.model.r4b.surrogates.ClaimSupportingInfoValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimSupportingInfoValueSerializer : KSerializer<Claim.SupportingInfo.Value> {
  internal val surrogateSerializer: KSerializer<ClaimSupportingInfoValueSurrogate> by lazy { ClaimSupportingInfoValueSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  /**
   * Decoding needs no particular format; any Decoder the surrogate serializer accepts works here.
   */
  override fun deserialize(decoder: Decoder): Claim.SupportingInfo.Value = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Claim.SupportingInfo.Value) {
    surrogateSerializer.serialize(encoder, ClaimSupportingInfoValueSurrogate.fromModel(value))
  }
}
