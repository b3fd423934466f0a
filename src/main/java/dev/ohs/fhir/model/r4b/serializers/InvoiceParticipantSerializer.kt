/*
 * Serializes Invoice.Participant by converting it to and from InvoiceParticipantSurrogate and
 * letting that surrogate's generated serializer read and write the fields. The model class itself
 * is never encoded directly.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Invoice
import dev.ohs.fhir.model.r4b.surrogates.InvoiceParticipantSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object InvoiceParticipantSerializer : KSerializer<Invoice.Participant> {
  internal val surrogateSerializer: KSerializer<InvoiceParticipantSurrogate> by lazy {
    InvoiceParticipantSurrogate.serializer()
  }
  /**
   * Reuses the surrogate's descriptor layout under the serial name Participant, so format code
   * sees the surrogate's elements. Being lazy, it forces surrogateSerializer to initialize on
   * first use.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor(serialName = "Participant", surrogateSerializer.descriptor)
  }

  override fun serialize(encoder: Encoder, value: Invoice.Participant) =
    surrogateSerializer.serialize(encoder, InvoiceParticipantSurrogate.fromModel(value))

  override fun deserialize(decoder: Decoder): Invoice.Participant =
    surrogateSerializer.deserialize(decoder).toModel()
}
