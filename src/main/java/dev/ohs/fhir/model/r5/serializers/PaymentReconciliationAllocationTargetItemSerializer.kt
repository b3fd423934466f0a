/*
 * Serializes PaymentReconciliation.Allocation.TargetItem by round-tripping through
 * PaymentReconciliationAllocationTargetItemSurrogate. fromModel runs before the surrogate
 * serializer writes, and toModel runs after it reads, so the serialized shape is set entirely by
 * the surrogate.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.PaymentReconciliation
import dev.ohs.fhir.model.r5.surrogates.PaymentReconciliationAllocationTargetItemSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PaymentReconciliationAllocationTargetItemSerializer : KSerializer<PaymentReconciliation.Allocation.TargetItem> {
  internal val surrogateSerializer by lazy { PaymentReconciliationAllocationTargetItemSurrogate.serializer() }

  /**
   * Reuses the surrogate's layout under the name "TargetItem".
   */
  override val descriptor by lazy { SerialDescriptor("TargetItem", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): PaymentReconciliation.Allocation.TargetItem =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: PaymentReconciliation.Allocation.TargetItem) {
    surrogateSerializer.serialize(encoder, PaymentReconciliationAllocationTargetItemSurrogate.fromModel(value))
  }
}
