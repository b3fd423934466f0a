/*
 * Serializes Invoice.LineItem.PriceComponent through InvoiceLineItemPriceComponentSurrogate.
 * Models become surrogates with fromModel before encoding and are rebuilt with toModel after
 * decoding. Any format is accepted.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Invoice
import dev.ohs.fhir.model.r4b.surrogates.InvoiceLineItemPriceComponentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InvoiceLineItemPriceComponentSerializer : KSerializer<Invoice.LineItem.PriceComponent> {
  internal val surrogateSerializer: KSerializer<InvoiceLineItemPriceComponentSurrogate> by lazy { InvoiceLineItemPriceComponentSurrogate.serializer() }

  /**
   * The serial name PriceComponent wraps the surrogate's descriptor. It is created lazily when
   * first requested.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("PriceComponent", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Invoice.LineItem.PriceComponent = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Invoice.LineItem.PriceComponent) {
    surrogateSerializer.serialize(encoder, InvoiceLineItemPriceComponentSurrogate.fromModel(value))
  }
}
