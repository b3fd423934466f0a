/*
 * Serializes RequestOrchestration.Action.Participant.Actor through its surrogate, converting with
 * fromModel and toModel at the boundary. The surrogate's serializer does the format work for any
 * encoder or decoder.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.RequestOrchestration
import dev.ohs.fhir.model.r5.surrogates.RequestOrchestrationActionParticipantActorSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RequestOrchestrationActionParticipantActorSerializer : KSerializer<RequestOrchestration.Action.Participant.Actor> {
  internal val surrogateSerializer by lazy { RequestOrchestrationActionParticipantActorSurrogate.serializer() }

  /**
   * Reports the surrogate's layout under the short name Actor rather than the nested type path;
   * lazily computed.
   */
  override val descriptor by lazy { SerialDescriptor("Actor", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): RequestOrchestration.Action.Participant.Actor =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: RequestOrchestration.Action.Participant.Actor) {
    surrogateSerializer.serialize(encoder, RequestOrchestrationActionParticipantActorSurrogate.fromModel(value))
  }
}
