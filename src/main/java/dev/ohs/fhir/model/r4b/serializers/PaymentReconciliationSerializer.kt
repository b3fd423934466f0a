/*
 * Serializes PaymentReconciliation via PaymentReconciliationSurrogate. Unlike PatientSerializer,
 * it neither strips resourceType nor reshapes the JSON tree, and it works with any format.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.PaymentReconciliation
import dev.ohs.fhir.model.r4b.surrogates.PaymentReconciliationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PaymentReconciliationSerializer : KSerializer<PaymentReconciliation> {
  internal val surrogateSerializer: KSerializer<PaymentReconciliationSurrogate> by lazy { PaymentReconciliationSurrogate.serializer() }

  /**
   * Keeps the surrogate's element list but renames the descriptor to "PaymentReconciliation".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("PaymentReconciliation", surrogateSerializer.descriptor) }

  /**
   * Whatever keys the input carries, including resourceType, are left for the surrogate serializer
   * to accept or reject.
   */
  override fun deserialize(decoder: Decoder): PaymentReconciliation = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: PaymentReconciliation) {
    surrogateSerializer.serialize(encoder, PaymentReconciliationSurrogate.fromModel(value))
  }
}
