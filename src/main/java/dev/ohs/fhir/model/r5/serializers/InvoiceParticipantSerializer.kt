/*
 * Serializes Invoice.Participant by round-tripping it through its surrogate, using fromModel and
 * toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Invoice
import dev.ohs.fhir.model.r5.surrogates.InvoiceParticipantSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InvoiceParticipantSerializer : KSerializer<Invoice.Participant> {
  /**
   * Lazy: obtained once, on first use.
   */
  internal val surrogateSerializer by lazy { InvoiceParticipantSurrogate.serializer() }

  /**
   * Serial name "Participant" over the surrogate's elements.
   */
  override val descriptor by lazy { SerialDescriptor("Participant", surrogateSerializer.descriptor) }

  /**
   * Decodes the surrogate, then converts it to the model.
   */
  override fun deserialize(decoder: Decoder): Invoice.Participant =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Invoice.Participant) {
    surrogateSerializer.serialize(encoder, InvoiceParticipantSurrogate.fromModel(value))
  }
}
