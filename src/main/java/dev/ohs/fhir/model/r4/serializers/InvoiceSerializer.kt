/*
 * Bridges the Invoice model to InvoiceSurrogate: serialize converts with fromModel and then
 * encodes the surrogate, and deserialize decodes the surrogate and then converts it with toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Invoice
import dev.ohs.fhir.model.r4.surrogates.InvoiceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InvoiceSerializer : KSerializer<Invoice> {
  internal val surrogateSerializer: KSerializer<InvoiceSurrogate> by lazy {
    InvoiceSurrogate.serializer()
  }

  /**
   * This is lazy, so it is built only once surrogateSerializer exists; it keeps the surrogate's
   * elements but reports the name Invoice.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Invoice", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Invoice {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Invoice) {
    val surrogate = InvoiceSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
