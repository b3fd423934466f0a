/*
 * Serializes PaymentReconciliation.Detail through PaymentReconciliationDetailSurrogate, delegating
 * all encoding and decoding to the surrogate's generated serializer and doing only the model
 * conversion itself.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.PaymentReconciliation
import dev.ohs.fhir.model.r4b.surrogates.PaymentReconciliationDetailSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PaymentReconciliationDetailSerializer : KSerializer<PaymentReconciliation.Detail> {
  internal val surrogateSerializer: KSerializer<PaymentReconciliationDetailSurrogate> by lazy { PaymentReconciliationDetailSurrogate.serializer() }

  /**
   * Uses the short name "Detail", which PlanDefinitionGoalTargetDetailSerializer also uses for a
   * different surrogate layout.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Detail", surrogateSerializer.descriptor) }

  /**
   * Decoder errors come from the surrogate serializer and propagate unchanged.
   */
  override fun deserialize(decoder: Decoder): PaymentReconciliation.Detail = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: PaymentReconciliation.Detail) {
    surrogateSerializer.serialize(encoder, PaymentReconciliationDetailSurrogate.fromModel(value))
  }
}
