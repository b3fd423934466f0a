/*
 * Maps Invoice.LineItem.PriceComponent onto InvoiceLineItemPriceComponentSurrogate so that the
 * surrogate's generated serializer does the field-level encoding and decoding, with toModel and
 * fromModel as the only conversion steps.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Invoice
import dev.ohs.fhir.model.r4.surrogates.InvoiceLineItemPriceComponentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InvoiceLineItemPriceComponentSerializer : KSerializer<Invoice.LineItem.PriceComponent> {
  internal val surrogateSerializer: KSerializer<InvoiceLineItemPriceComponentSurrogate> by lazy {
    InvoiceLineItemPriceComponentSurrogate.serializer()
  }

  /**
   * Has the same elements as the surrogate descriptor, renamed to PriceComponent, so schema-driven
   * formats see the surrogate's fields under that name.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("PriceComponent", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Invoice.LineItem.PriceComponent {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Invoice.LineItem.PriceComponent) {
    val surrogate = InvoiceLineItemPriceComponentSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
