/*
 * Reads and writes Quantity through QuantitySurrogate. Decoding converts the surrogate with
 * toModel, and encoding builds the surrogate with fromModel. No JSON check is made.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.surrogates.QuantitySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object QuantitySerializer : KSerializer<Quantity> {
  internal val surrogateSerializer: KSerializer<QuantitySurrogate> by lazy { QuantitySurrogate.serializer() }

  /**
   * The surrogate's structure is published under the name "Quantity".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Quantity", surrogateSerializer.descriptor) }

  /**
   * Decode errors propagate unchanged.
   */
  override fun deserialize(decoder: Decoder): Quantity = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Quantity) {
    surrogateSerializer.serialize(encoder, QuantitySurrogate.fromModel(value))
  }
}
