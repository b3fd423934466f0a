/*
 * Encodes and decodes Invoice.Period through its surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Invoice
import dev.ohs.fhir.model.r5.surrogates.InvoicePeriodSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InvoicePeriodSerializer : KSerializer<Invoice.Period> {
  /**
   * Initialized on first access and reused afterwards.
   */
  internal val surrogateSerializer by lazy { InvoicePeriodSurrogate.serializer() }

  /**
   * Named "Period" and keeps the surrogate's structure.
   */
  override val descriptor by lazy { SerialDescriptor("Period", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Invoice.Period =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * fromModel builds the surrogate that is then written.
   */
  override fun serialize(encoder: Encoder, value: Invoice.Period) {
    surrogateSerializer.serialize(encoder, InvoicePeriodSurrogate.fromModel(value))
  }
}
