/*
 * Serializes PaymentReconciliation.Detail by delegating to a generated surrogate. fromModel and
 * toModel bridge the model and surrogate types, and the surrogate serializer does all reading and
 * writing.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.PaymentReconciliation
import dev.ohs.fhir.model.r4.surrogates.PaymentReconciliationDetailSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PaymentReconciliationDetailSerializer : KSerializer<PaymentReconciliation.Detail> {
  internal val surrogateSerializer: KSerializer<PaymentReconciliationDetailSurrogate> by lazy {
    PaymentReconciliationDetailSurrogate.serializer()
  }

  /**
   * The serial name is the bare "Detail", not qualified by PaymentReconciliation; the structure is
   * the surrogate's.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Detail", surrogateSerializer.descriptor)
  }

  /**
   * The model is produced only after the surrogate has been fully decoded from the same decoder.
   */
  override fun deserialize(decoder: Decoder): PaymentReconciliation.Detail {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: PaymentReconciliation.Detail) {
    val surrogate = PaymentReconciliationDetailSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
