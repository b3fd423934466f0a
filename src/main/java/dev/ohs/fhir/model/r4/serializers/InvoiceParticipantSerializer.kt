/*
 * Encodes and decodes Invoice.Participant by converting it to and from InvoiceParticipantSurrogate
 * and delegating all field work to that surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Invoice
import dev.ohs.fhir.model.r4.surrogates.InvoiceParticipantSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InvoiceParticipantSerializer : KSerializer<Invoice.Participant> {
  internal val surrogateSerializer: KSerializer<InvoiceParticipantSurrogate> by lazy {
    InvoiceParticipantSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Participant", surrogateSerializer.descriptor)
  }

  /**
   * Any decoding failure comes from the surrogate serializer or from toModel; this method adds no
   * checks or handling of its own.
   */
  override fun deserialize(decoder: Decoder): Invoice.Participant {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Invoice.Participant) {
    val surrogate = InvoiceParticipantSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
