/*
 * Converts PlanDefinition.Action.Participant to a generated surrogate and back. The surrogate's
 * serializer does all reading and writing, so the wire form follows the surrogate's fields.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.PlanDefinition
import dev.ohs.fhir.model.r4.surrogates.PlanDefinitionActionParticipantSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PlanDefinitionActionParticipantSerializer : KSerializer<PlanDefinition.Action.Participant> {
  internal val surrogateSerializer: KSerializer<PlanDefinitionActionParticipantSurrogate> by lazy {
    PlanDefinitionActionParticipantSurrogate.serializer()
  }

  /**
   * Serial name "Participant"; evaluating it initializes surrogateSerializer if that has not
   * happened yet.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Participant", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): PlanDefinition.Action.Participant {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * A fresh surrogate is built from the model on each call and then written by the surrogate
   * serializer.
   */
  override fun serialize(encoder: Encoder, value: PlanDefinition.Action.Participant) {
    val surrogate = PlanDefinitionActionParticipantSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
