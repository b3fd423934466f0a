/*
 * Converts MedicationDispense.Performer to and from any serialization format through
 * MedicationDispensePerformerSurrogate. The given encoder or decoder is used directly, so this
 * works with whatever formats the surrogate serializer supports.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicationDispense
import dev.ohs.fhir.model.r4.surrogates.MedicationDispensePerformerSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationDispensePerformerSerializer : KSerializer<MedicationDispense.Performer> {
  internal val surrogateSerializer: KSerializer<MedicationDispensePerformerSurrogate> by lazy {
    MedicationDispensePerformerSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Performer", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MedicationDispense.Performer {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicationDispense.Performer) {
    // fromModel must run before serialize because surrogateSerializer only accepts the surrogate
    // type; the model itself is never written directly.
    val surrogate = MedicationDispensePerformerSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
