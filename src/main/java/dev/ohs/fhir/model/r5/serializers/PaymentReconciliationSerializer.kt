/*
 * Serializes PaymentReconciliation through PaymentReconciliationSurrogate. Encoding converts with
 * fromModel and delegates to the surrogate's serializer. Decoding delegates and converts back with
 * toModel, so there is no JSON reshaping here.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.PaymentReconciliation
import dev.ohs.fhir.model.r5.surrogates.PaymentReconciliationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PaymentReconciliationSerializer : KSerializer<PaymentReconciliation> {
  internal val surrogateSerializer by lazy { PaymentReconciliationSurrogate.serializer() }

  /**
   * Carries the surrogate's fields and reports "PaymentReconciliation" as the serial name.
   */
  override val descriptor by lazy { SerialDescriptor("PaymentReconciliation", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): PaymentReconciliation =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: PaymentReconciliation) {
    surrogateSerializer.serialize(encoder, PaymentReconciliationSurrogate.fromModel(value))
  }
}
