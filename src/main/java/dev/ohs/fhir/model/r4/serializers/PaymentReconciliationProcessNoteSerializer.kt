/*
 * Handles PaymentReconciliation.ProcessNote through a surrogate type. The surrogate's generated
 * serializer does all reading and writing, and toModel and fromModel convert between the surrogate
 * and the model.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.PaymentReconciliation
import dev.ohs.fhir.model.r4.surrogates.PaymentReconciliationProcessNoteSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PaymentReconciliationProcessNoteSerializer : KSerializer<PaymentReconciliation.ProcessNote> {
  internal val surrogateSerializer: KSerializer<PaymentReconciliationProcessNoteSurrogate> by lazy {
    PaymentReconciliationProcessNoteSurrogate.serializer()
  }

  /**
   * Descriptor named "ProcessNote" that copies the surrogate's layout; creating it also creates
   * surrogateSerializer.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("ProcessNote", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): PaymentReconciliation.ProcessNote {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * A new surrogate is built from the model on each call and then written by the surrogate
   * serializer.
   */
  override fun serialize(encoder: Encoder, value: PaymentReconciliation.ProcessNote) {
    val surrogate = PaymentReconciliationProcessNoteSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
