/*
 * Handles Invoice.LineItem.ChargeItem via its surrogate. Reading yields a surrogate that toModel
 * converts, and writing converts with fromModel first. The decoder and encoder are passed through
 * without any JSON-specific step.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Invoice
import dev.ohs.fhir.model.r4b.surrogates.InvoiceLineItemChargeItemSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InvoiceLineItemChargeItemSerializer : KSerializer<Invoice.LineItem.ChargeItem> {
  internal val surrogateSerializer: KSerializer<InvoiceLineItemChargeItemSurrogate> by lazy { InvoiceLineItemChargeItemSurrogate.serializer() }

  /**
   * The surrogate's structure is reused under the name ChargeItem. Building it lazily defers
   * creation of the surrogate serializer.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("ChargeItem", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Invoice.LineItem.ChargeItem = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Invoice.LineItem.ChargeItem) {
    surrogateSerializer.serialize(encoder, InvoiceLineItemChargeItemSurrogate.fromModel(value))
  }
}
