/*
 * Converts ClaimResponse.Payment to and from ClaimResponsePaymentSurrogate. The surrogate's
 * generated serializer handles the format, and fromModel and toModel translate between the
 * surrogate and the model.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ClaimResponse
import dev.ohs.fhir.model.r5.surrogates.ClaimResponsePaymentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimResponsePaymentSerializer : KSerializer<ClaimResponse.Payment> {
  internal val surrogateSerializer by lazy { ClaimResponsePaymentSurrogate.serializer() }

  /**
   * The descriptor relabels the surrogate's layout as "Payment". It is computed on first access.
   */
  override val descriptor by lazy { SerialDescriptor("Payment", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ClaimResponse.Payment =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ClaimResponse.Payment) {
    surrogateSerializer.serialize(encoder, ClaimResponsePaymentSurrogate.fromModel(value))
  }
}
