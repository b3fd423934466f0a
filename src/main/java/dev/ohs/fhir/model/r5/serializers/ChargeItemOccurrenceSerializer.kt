/*
 * Serializes ChargeItem.Occurrence through its surrogate, mapping with toModel after decoding and
 * with fromModel before encoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ChargeItem
import dev.ohs.fhir.model.r5.surrogates.ChargeItemOccurrenceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ChargeItemOccurrenceSerializer : KSerializer<ChargeItem.Occurrence> {
  internal val surrogateSerializer by lazy { ChargeItemOccurrenceSurrogate.serializer() }

  /**
   * Descriptor named "Occurrence" that reuses the surrogate's element layout.
   */
  override val descriptor by lazy { SerialDescriptor("Occurrence", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ChargeItem.Occurrence =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ChargeItem.Occurrence) {
    surrogateSerializer.serialize(encoder, ChargeItemOccurrenceSurrogate.fromModel(value))
  }
}
