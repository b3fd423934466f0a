/*
 * Converts PaymentNotice to and from its serialized form via PaymentNoticeSurrogate. Encoding maps
 * the model with fromModel and delegates to the surrogate's serializer, and decoding delegates
 * first and maps back with toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.PaymentNotice
import dev.ohs.fhir.model.r5.surrogates.PaymentNoticeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PaymentNoticeSerializer : KSerializer<PaymentNotice> {
  /**
   * Lazily initialized and then reused for the descriptor and for every call.
   */
  internal val surrogateSerializer by lazy { PaymentNoticeSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("PaymentNotice", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): PaymentNotice =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: PaymentNotice) {
    surrogateSerializer.serialize(encoder, PaymentNoticeSurrogate.fromModel(value))
  }
}
