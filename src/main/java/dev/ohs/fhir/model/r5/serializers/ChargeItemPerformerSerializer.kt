/*
 * Reads and writes ChargeItem.Performer through its surrogate, leaving all field handling to the
 * surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ChargeItem
import dev.ohs.fhir.model.r5.surrogates.ChargeItemPerformerSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ChargeItemPerformerSerializer : KSerializer<ChargeItem.Performer> {
  internal val surrogateSerializer by lazy { ChargeItemPerformerSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Performer", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ChargeItem.Performer =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * fromModel is evaluated before the surrogate serializer is called, so this serializer writes
   * nothing if it throws.
   */
  override fun serialize(encoder: Encoder, value: ChargeItem.Performer) {
    surrogateSerializer.serialize(encoder, ChargeItemPerformerSurrogate.fromModel(value))
  }
}
