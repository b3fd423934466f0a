/*
 * Converts PaymentNotice to a generated surrogate and back, and the surrogate's serializer does
 * all encoding and decoding. Wire changes belong in the surrogate, not here.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.PaymentNotice
import dev.ohs.fhir.model.r4.surrogates.PaymentNoticeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PaymentNoticeSerializer : KSerializer<PaymentNotice> {
  internal val surrogateSerializer: KSerializer<PaymentNoticeSurrogate> by lazy {
    PaymentNoticeSurrogate.serializer()
  }

  /**
   * Serial name "PaymentNotice" over the surrogate's element layout; initializes
   * surrogateSerializer on first access.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("PaymentNotice", surrogateSerializer.descriptor)
  }

  /**
   * Delegates directly to the surrogate serializer, so there is no JSON-only restriction.
   */
  override fun deserialize(decoder: Decoder): PaymentNotice {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: PaymentNotice) {
    val surrogate = PaymentNoticeSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
