/*
 * Serializes Invoice.LineItem.ChargeItem through InvoiceLineItemChargeItemSurrogate, converting
 * with fromModel on the way out and toModel on the way in; it places no format restriction on the
 * encoder or decoder.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Invoice
import dev.ohs.fhir.model.r4.surrogates.InvoiceLineItemChargeItemSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InvoiceLineItemChargeItemSerializer : KSerializer<Invoice.LineItem.ChargeItem> {
  /**
   * Built lazily, so the generated surrogate serializer is first looked up when this object is
   * first used.
   */
  internal val surrogateSerializer: KSerializer<InvoiceLineItemChargeItemSurrogate> by lazy {
    InvoiceLineItemChargeItemSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("ChargeItem", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Invoice.LineItem.ChargeItem {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Invoice.LineItem.ChargeItem) {
    val surrogate = InvoiceLineItemChargeItemSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
