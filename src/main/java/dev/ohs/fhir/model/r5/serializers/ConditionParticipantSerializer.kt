/*
 * Encodes and decodes Condition.Participant through its surrogate: the surrogate's generated
 * serializer handles the fields, while toModel and fromModel handle the conversion.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Condition
import dev.ohs.fhir.model.r5.surrogates.ConditionParticipantSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConditionParticipantSerializer : KSerializer<Condition.Participant> {
  /**
   * Lazy holder; the first access by descriptor, serialize or deserialize triggers the lookup, and
   * later calls reuse it.
   */
  internal val surrogateSerializer by lazy { ConditionParticipantSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Participant", surrogateSerializer.descriptor) }

  /**
   * If surrogate decoding throws, the exception propagates before toModel runs.
   */
  override fun deserialize(decoder: Decoder): Condition.Participant =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Condition.Participant) {
    surrogateSerializer.serialize(encoder, ConditionParticipantSurrogate.fromModel(value))
  }
}
