/*
 * Handles AdverseEvent.Participant by delegating all encoding and decoding to a generated
 * surrogate serializer, with fromModel applied before writing and toModel after reading.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.AdverseEvent
import dev.ohs.fhir.model.r5.surrogates.AdverseEventParticipantSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AdverseEventParticipantSerializer : KSerializer<AdverseEvent.Participant> {
  /**
   * Created lazily, so the surrogate serializer is only built when this object is first used.
   */
  internal val surrogateSerializer by lazy { AdverseEventParticipantSurrogate.serializer() }

  /**
   * Keeps the surrogate's elements but renames the descriptor to "Participant".
   */
  override val descriptor by lazy { SerialDescriptor("Participant", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): AdverseEvent.Participant =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: AdverseEvent.Participant) {
    surrogateSerializer.serialize(encoder, AdverseEventParticipantSurrogate.fromModel(value))
  }
}
