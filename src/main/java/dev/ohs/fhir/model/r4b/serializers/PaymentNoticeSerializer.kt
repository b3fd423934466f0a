/*
 * Serializes PaymentNotice by converting to PaymentNoticeSurrogate with fromModel and back with
 * toModel, leaving the wire format to the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.PaymentNotice
import dev.ohs.fhir.model.r4b.surrogates.PaymentNoticeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PaymentNoticeSerializer : KSerializer<PaymentNotice> {
  internal val surrogateSerializer: KSerializer<PaymentNoticeSurrogate> by lazy { PaymentNoticeSurrogate.serializer() }

  /**
   * Lazy, so nothing is built until the descriptor is first read; that first read also forces
   * surrogateSerializer to be built.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("PaymentNotice", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): PaymentNotice = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: PaymentNotice) {
    surrogateSerializer.serialize(encoder, PaymentNoticeSurrogate.fromModel(value))
  }
}
