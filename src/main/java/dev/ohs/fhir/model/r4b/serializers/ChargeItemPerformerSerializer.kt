/*
 * Encodes ChargeItem.Performer as ChargeItemPerformerSurrogate and decodes it back, with whatever
 * encoder or decoder the caller uses.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ChargeItem
import dev.ohs.fhir.model.r4b.surrogates.ChargeItemPerformerSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ChargeItemPerformerSerializer : KSerializer<ChargeItem.Performer> {
  internal val surrogateSerializer: KSerializer<ChargeItemPerformerSurrogate> by lazy { ChargeItemPerformerSurrogate.serializer() }

  /**
   * Exposes the surrogate's element layout under the name Performer.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Performer", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ChargeItem.Performer = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ChargeItem.Performer) {
    // Only the surrogate produced by fromModel is written; the model itself never reaches the
    // encoder.
    surrogateSerializer.serialize(encoder, ChargeItemPerformerSurrogate.fromModel(value))
  }
}
