/*
 * Converts Invoice.LineItem.Serviced to and from its surrogate, leaving encoding to the
 * surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Invoice
import dev.ohs.fhir.model.r5.surrogates.InvoiceLineItemServicedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InvoiceLineItemServicedSerializer : KSerializer<Invoice.LineItem.Serviced> {
  /**
   * Created on first access and kept for later calls.
   */
  internal val surrogateSerializer by lazy { InvoiceLineItemServicedSurrogate.serializer() }

  /**
   * Wraps the surrogate descriptor under the name "Serviced".
   */
  override val descriptor by lazy { SerialDescriptor("Serviced", surrogateSerializer.descriptor) }

  /**
   * The model is built once the surrogate is fully decoded.
   */
  override fun deserialize(decoder: Decoder): Invoice.LineItem.Serviced =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Invoice.LineItem.Serviced) {
    surrogateSerializer.serialize(encoder, InvoiceLineItemServicedSurrogate.fromModel(value))
  }
}
