/*
 * Serializes ChargeItem.Performer through ChargeItemPerformerSurrogate. serialize converts with
 * fromModel and then encodes. deserialize decodes and then converts with toModel. Any encoder or
 * decoder type is accepted.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ChargeItem
import dev.ohs.fhir.model.r4.surrogates.ChargeItemPerformerSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ChargeItemPerformerSerializer : KSerializer<ChargeItem.Performer> {
  internal val surrogateSerializer: KSerializer<ChargeItemPerformerSurrogate> by lazy {
    ChargeItemPerformerSurrogate.serializer()
  }

  /**
   * The serial name is "Performer"; element names and kinds come from the surrogate descriptor.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Performer", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ChargeItem.Performer {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ChargeItem.Performer) {
    val surrogate = ChargeItemPerformerSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
