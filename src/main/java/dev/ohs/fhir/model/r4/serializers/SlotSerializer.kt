/*
 * Maps Slot to SlotSurrogate and back, leaving the encoding and decoding of fields to the
 * surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Slot
import dev.ohs.fhir.model.r4.surrogates.SlotSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SlotSerializer : KSerializer<Slot> {
  /**
   * Built lazily on first use and shared by every later call.
   */
  internal val surrogateSerializer: KSerializer<SlotSurrogate> by lazy {
    SlotSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Slot", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Slot {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * fromModel must run before writing because the surrogate serializer accepts only SlotSurrogate
   * values.
   */
  override fun serialize(encoder: Encoder, value: Slot) {
    val surrogate = SlotSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
