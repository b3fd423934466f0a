/*
 * Moves ChargeItem.Occurrence through ChargeItemOccurrenceSurrogate in both directions,
 * independent of format.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ChargeItem
import dev.ohs.fhir.model.r4b.surrogates.ChargeItemOccurrenceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ChargeItemOccurrenceSerializer : KSerializer<ChargeItem.Occurrence> {
  /**
   * Initialized on first access. The descriptor depends on it, so the two are created together.
   */
  internal val surrogateSerializer: KSerializer<ChargeItemOccurrenceSurrogate> by lazy { ChargeItemOccurrenceSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Occurrence", surrogateSerializer.descriptor) }

  /**
   * Decoding completes the surrogate before toModel turns it into an Occurrence.
   */
  override fun deserialize(decoder: Decoder): ChargeItem.Occurrence = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ChargeItem.Occurrence) {
    surrogateSerializer.serialize(encoder, ChargeItemOccurrenceSurrogate.fromModel(value))
  }
}
