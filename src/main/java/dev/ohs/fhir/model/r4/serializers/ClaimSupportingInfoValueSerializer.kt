/*
 * Converts Claim.SupportingInfo.Value to and from any kotlinx format through
 * ClaimSupportingInfoValueSurrogate. Encoding calls fromModel and then the generated serializer,
 * and decoding reverses that with toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Claim
import dev.ohs.fhir.model.r4.surrogates.ClaimSupportingInfoValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimSupportingInfoValueSerializer : KSerializer<Claim.SupportingInfo.Value> {
  /**
   * Built lazily on first access.
   */
  internal val surrogateSerializer: KSerializer<ClaimSupportingInfoValueSurrogate> by lazy {
    ClaimSupportingInfoValueSurrogate.serializer()
  }

  /**
   * Serial name "Value" over the surrogate's elements.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Value", surrogateSerializer.descriptor)
  }

  /**
   * A decoding error from the surrogate serializer propagates to the caller, and toModel runs only
   * on success.
   */
  override fun deserialize(decoder: Decoder): Claim.SupportingInfo.Value {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Claim.SupportingInfo.Value) {
    val surrogate = ClaimSupportingInfoValueSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
