/*
 * Converts ActivityDefinition.Participant to and from its encoded form through
 * ActivityDefinitionParticipantSurrogate. Outgoing values pass through fromModel before the
 * generated serializer encodes them, and incoming data is decoded as a surrogate, then turned back
 * with toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ActivityDefinition
import dev.ohs.fhir.model.r4b.surrogates.ActivityDefinitionParticipantSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ActivityDefinitionParticipantSerializer : KSerializer<ActivityDefinition.Participant> {
    /**
     * Lazy, so the generated serializer is looked up only on first use.
     */
    internal val surrogateSerializer by lazy { ActivityDefinitionParticipantSurrogate.serializer() }

    /**
     * The descriptor carries the name Participant but takes its elements from the surrogate's
     * descriptor.
     */
    override val descriptor by lazy { SerialDescriptor("Participant", surrogateSerializer.descriptor) }

    override fun deserialize(decoder: Decoder): ActivityDefinition.Participant =
    surrogateSerializer.deserialize(decoder).toModel()

    override fun serialize(encoder: Encoder, value: ActivityDefinition.Participant) =
    surrogateSerializer.serialize(encoder, ActivityDefinitionParticipantSurrogate.fromModel(value))
}
