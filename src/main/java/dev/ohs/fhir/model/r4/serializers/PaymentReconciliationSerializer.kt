/*
 * Serializes PaymentReconciliation by converting it to a generated surrogate and back. The
 * surrogate serializer carries out every read and write, so the output mirrors the surrogate's
 * fields.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.PaymentReconciliation
import dev.ohs.fhir.model.r4.surrogates.PaymentReconciliationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PaymentReconciliationSerializer : KSerializer<PaymentReconciliation> {
  internal val surrogateSerializer: KSerializer<PaymentReconciliationSurrogate> by lazy {
    PaymentReconciliationSurrogate.serializer()
  }

  /**
   * Lazily wraps the surrogate's descriptor under the name "PaymentReconciliation".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("PaymentReconciliation", surrogateSerializer.descriptor)
  }

  /**
   * There is no JSON-only check; any decoder the surrogate serializer supports is accepted.
   */
  override fun deserialize(decoder: Decoder): PaymentReconciliation {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: PaymentReconciliation) {
    val surrogate = PaymentReconciliationSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
