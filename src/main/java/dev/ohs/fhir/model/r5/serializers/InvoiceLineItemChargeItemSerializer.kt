/*
 * Maps Invoice.LineItem.ChargeItem onto its surrogate and back, so the surrogate's generated
 * serializer does the encoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Invoice
import dev.ohs.fhir.model.r5.surrogates.InvoiceLineItemChargeItemSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InvoiceLineItemChargeItemSerializer : KSerializer<Invoice.LineItem.ChargeItem> {
  /**
   * Fetched lazily on first use, then reused.
   */
  internal val surrogateSerializer by lazy { InvoiceLineItemChargeItemSurrogate.serializer() }

  /**
   * Reports "ChargeItem" and keeps the surrogate's element layout.
   */
  override val descriptor by lazy { SerialDescriptor("ChargeItem", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Invoice.LineItem.ChargeItem =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * The value is converted with fromModel, and the resulting surrogate is written.
   */
  override fun serialize(encoder: Encoder, value: Invoice.LineItem.ChargeItem) {
    surrogateSerializer.serialize(encoder, InvoiceLineItemChargeItemSurrogate.fromModel(value))
  }
}
