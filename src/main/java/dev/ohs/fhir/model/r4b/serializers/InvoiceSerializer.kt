/*
 * Maps an Invoice to InvoiceSurrogate before encoding and back with toModel after decoding. The
 * surrogate's generated serializer does all field-level work, so any format is accepted.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Invoice
import dev.ohs.fhir.model.r4b.surrogates.InvoiceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object InvoiceSerializer : KSerializer<Invoice> {
  internal val surrogateSerializer: KSerializer<InvoiceSurrogate> by lazy {
    InvoiceSurrogate.serializer()
  }
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor(serialName = "Invoice", surrogateSerializer.descriptor)
  }

  /**
   * fromModel runs on every call, while surrogateSerializer is created once, on first access
   * through the lazy delegate.
   */
  override fun serialize(encoder: Encoder, value: Invoice) =
    surrogateSerializer.serialize(encoder, InvoiceSurrogate.fromModel(value))

  override fun deserialize(decoder: Decoder): Invoice = surrogateSerializer.deserialize(decoder).toModel()
}
