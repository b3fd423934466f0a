/*
 * Serializes ActivityDefinition.Participant through ActivityDefinitionParticipantSurrogate:
 * fromModel builds the surrogate to write, and toModel rebuilds the model from a decoded
 * surrogate. It works with any format.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ActivityDefinition
import dev.ohs.fhir.model.r5.surrogates.ActivityDefinitionParticipantSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ActivityDefinitionParticipantSerializer : KSerializer<ActivityDefinition.Participant> {
  internal val surrogateSerializer by lazy { ActivityDefinitionParticipantSurrogate.serializer() }

  /**
   * Exposes the surrogate's elements under the serial name Participant, and builds the lazy
   * surrogate serializer when first read.
   */
  override val descriptor by lazy { SerialDescriptor("Participant", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ActivityDefinition.Participant =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ActivityDefinition.Participant) {
    surrogateSerializer.serialize(encoder, ActivityDefinitionParticipantSurrogate.fromModel(value))
  }
}
