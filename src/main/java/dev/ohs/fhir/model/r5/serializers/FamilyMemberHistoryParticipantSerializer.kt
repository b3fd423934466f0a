/*
 * Serializes FamilyMemberHistory.Participant by converting it to its surrogate before encoding and
 * back with toModel after decoding, so the surrogate serializer does the field work.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.FamilyMemberHistory
import dev.ohs.fhir.model.r5.surrogates.FamilyMemberHistoryParticipantSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object FamilyMemberHistoryParticipantSerializer : KSerializer<FamilyMemberHistory.Participant> {
  /**
   * Lazy, so the surrogate serializer is built once, at first use.
   */
  internal val surrogateSerializer by lazy { FamilyMemberHistoryParticipantSurrogate.serializer() }

  /**
   * The surrogate descriptor's elements, renamed "Participant".
   */
  override val descriptor by lazy { SerialDescriptor("Participant", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): FamilyMemberHistory.Participant =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: FamilyMemberHistory.Participant) {
    surrogateSerializer.serialize(encoder, FamilyMemberHistoryParticipantSurrogate.fromModel(value))
  }
}
