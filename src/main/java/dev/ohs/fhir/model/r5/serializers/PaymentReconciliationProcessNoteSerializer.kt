/*
 * Maps PaymentReconciliation.ProcessNote onto PaymentReconciliationProcessNoteSurrogate for
 * serialization. Writing converts the value with fromModel and then delegates, and reading decodes
 * a surrogate and then converts it with toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.PaymentReconciliation
import dev.ohs.fhir.model.r5.surrogates.PaymentReconciliationProcessNoteSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PaymentReconciliationProcessNoteSerializer : KSerializer<PaymentReconciliation.ProcessNote> {
  /**
   * Looked up once on first access and then cached for the descriptor and both directions.
   */
  internal val surrogateSerializer by lazy { PaymentReconciliationProcessNoteSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("ProcessNote", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): PaymentReconciliation.ProcessNote =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: PaymentReconciliation.ProcessNote) {
    surrogateSerializer.serialize(encoder, PaymentReconciliationProcessNoteSurrogate.fromModel(value))
  }
}
