/*
 * Serializes ActivityDefinition.Participant through ActivityDefinitionParticipantSurrogate.
 * serialize maps the model with fromModel before encoding. deserialize decodes the surrogate and
 * maps it back with toModel. The descriptor is derived from the surrogate's, so both directions
 * share one field layout.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ActivityDefinition
import dev.ohs.fhir.model.r4.surrogates.ActivityDefinitionParticipantSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ActivityDefinitionParticipantSerializer : KSerializer<ActivityDefinition.Participant> {

  /**
   * Lazy, so ActivityDefinitionParticipantSurrogate.serializer() is called on first use and its
   * result kept.
   */
  internal val surrogateSerializer: KSerializer<ActivityDefinitionParticipantSurrogate> by lazy {
    ActivityDefinitionParticipantSurrogate.serializer()
  }

  override fun deserialize(decoder: Decoder): ActivityDefinition.Participant {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ActivityDefinition.Participant) {
    val surrogate = ActivityDefinitionParticipantSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }

  override val descriptor: SerialDescriptor by lazy {
    // Uses "Participant" as the serial name over the surrogate's descriptor, with no
    // ActivityDefinition prefix.
    SerialDescriptor("Participant", surrogateSerializer.descriptor)
  }
}
