/*
 * Converts Claim.SupportingInfo.Timing to and from any kotlinx format through
 * ClaimSupportingInfoTimingSurrogate. fromModel runs before encoding and toModel after decoding,
 * and the generated serializer handles the fields.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Claim
import dev.ohs.fhir.model.r4.surrogates.ClaimSupportingInfoTimingSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimSupportingInfoTimingSerializer : KSerializer<Claim.SupportingInfo.Timing> {
  /**
   * Lazily obtained on first use.
   */
  internal val surrogateSerializer: KSerializer<ClaimSupportingInfoTimingSurrogate> by lazy {
    ClaimSupportingInfoTimingSurrogate.serializer()
  }

  /**
   * Keeps the surrogate's element layout under the serial name "Timing".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Timing", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Claim.SupportingInfo.Timing {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * Writes the surrogate, not the model, so the output shape is the surrogate's.
   */
  override fun serialize(encoder: Encoder, value: Claim.SupportingInfo.Timing) {
    val surrogate = ClaimSupportingInfoTimingSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
