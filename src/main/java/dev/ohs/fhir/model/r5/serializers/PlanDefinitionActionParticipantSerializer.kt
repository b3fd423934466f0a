/*
 * Serializes PlanDefinition.Action.Participant via PlanDefinitionActionParticipantSurrogate.
 * Encoding delegates the surrogate built by fromModel to the generated serializer, and decoding
 * turns the decoded surrogate back into the model with toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.PlanDefinition
import dev.ohs.fhir.model.r5.surrogates.PlanDefinitionActionParticipantSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PlanDefinitionActionParticipantSerializer : KSerializer<PlanDefinition.Action.Participant> {
  /**
   * Lazily built once and then used by the descriptor and both directions.
   */
  internal val surrogateSerializer by lazy { PlanDefinitionActionParticipantSurrogate.serializer() }

  /**
   * Uses the surrogate's structure under the name "Participant".
   */
  override val descriptor by lazy { SerialDescriptor("Participant", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): PlanDefinition.Action.Participant =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: PlanDefinition.Action.Participant) {
    surrogateSerializer.serialize(encoder, PlanDefinitionActionParticipantSurrogate.fromModel(value))
  }
}
