/*
 * Serializes ChargeItem.Occurrence through ChargeItemOccurrenceSurrogate. Both directions delegate
 * entirely to the surrogate's serializer, with fromModel and toModel as the only conversion steps.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ChargeItem
import dev.ohs.fhir.model.r4.surrogates.ChargeItemOccurrenceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ChargeItemOccurrenceSerializer : KSerializer<ChargeItem.Occurrence> {
  internal val surrogateSerializer: KSerializer<ChargeItemOccurrenceSurrogate> by lazy {
    ChargeItemOccurrenceSurrogate.serializer()
  }

  /**
   * Built lazily on first access. The descriptor takes the surrogate's structure under the name
   * "Occurrence".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Occurrence", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ChargeItem.Occurrence {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ChargeItem.Occurrence) {
    val surrogate = ChargeItemOccurrenceSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
