/*
 * Converts ClaimResponse.Payment to and from any kotlinx format through
 * ClaimResponsePaymentSurrogate. fromModel and toModel bridge the model and the surrogate, while
 * the surrogate's generated serializer handles the format.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ClaimResponse
import dev.ohs.fhir.model.r4.surrogates.ClaimResponsePaymentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimResponsePaymentSerializer : KSerializer<ClaimResponse.Payment> {
  /**
   * Built lazily on first use.
   */
  internal val surrogateSerializer: KSerializer<ClaimResponsePaymentSurrogate> by lazy {
    ClaimResponsePaymentSurrogate.serializer()
  }

  /**
   * Wraps the surrogate's descriptor under the serial name "Payment".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Payment", surrogateSerializer.descriptor)
  }

  /**
   * Reads the surrogate in full and then converts it, so toModel never sees partial data.
   */
  override fun deserialize(decoder: Decoder): ClaimResponse.Payment {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ClaimResponse.Payment) {
    val surrogate = ClaimResponsePaymentSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
