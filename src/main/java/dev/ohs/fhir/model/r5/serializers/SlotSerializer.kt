/*
 * Maps Slot to SlotSurrogate with fromModel before encoding and back with toModel after decoding,
 * leaving the format work to the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Slot
import dev.ohs.fhir.model.r5.surrogates.SlotSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SlotSerializer : KSerializer<Slot> {
  internal val surrogateSerializer by lazy { SlotSurrogate.serializer() }

  /**
   * Has the same structure as the surrogate under the name Slot; lazy, so the surrogate descriptor
   * is built only when first needed.
   */
  override val descriptor by lazy { SerialDescriptor("Slot", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Slot =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Slot) {
    surrogateSerializer.serialize(encoder, SlotSurrogate.fromModel(value))
  }
}
