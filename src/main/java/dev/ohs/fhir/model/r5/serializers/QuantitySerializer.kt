/*
 * Converts Quantity by mapping it to QuantitySurrogate and back, and lets the surrogate's
 * generated serializer handle every format with no JSON-only steps.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.surrogates.QuantitySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object QuantitySerializer : KSerializer<Quantity> {
  internal val surrogateSerializer by lazy { QuantitySurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Quantity", surrogateSerializer.descriptor) }

  /**
   * Reads the surrogate completely before toModel builds the Quantity.
   */
  override fun deserialize(decoder: Decoder): Quantity =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Quantity) {
    surrogateSerializer.serialize(encoder, QuantitySurrogate.fromModel(value))
  }
}
