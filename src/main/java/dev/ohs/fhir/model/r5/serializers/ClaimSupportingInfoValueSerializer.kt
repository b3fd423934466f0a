/*
 * Converts Claim.SupportingInfo.Value to and from ClaimSupportingInfoValueSurrogate. Encoding and
 * decoding are delegated entirely to that surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Claim
import dev.ohs.fhir.model.r5.surrogates.ClaimSupportingInfoValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimSupportingInfoValueSerializer : KSerializer<Claim.SupportingInfo.Value> {
  internal val surrogateSerializer by lazy { ClaimSupportingInfoValueSurrogate.serializer() }

  /**
   * The serial name "Value" wraps the surrogate descriptor. Both are built lazily, only when first
   * requested.
   */
  override val descriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Claim.SupportingInfo.Value =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Claim.SupportingInfo.Value) {
    surrogateSerializer.serialize(encoder, ClaimSupportingInfoValueSurrogate.fromModel(value))
  }
}
