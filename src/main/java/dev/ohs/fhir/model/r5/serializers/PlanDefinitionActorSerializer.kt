/*
 * Serializes PlanDefinition.Actor by converting it to and from PlanDefinitionActorSurrogate and
 * handing all encoding to the surrogate's generated serializer. It makes no format check, so it
 * works with any kotlinx.serialization encoder or decoder.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.PlanDefinition
import dev.ohs.fhir.model.r5.surrogates.PlanDefinitionActorSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PlanDefinitionActorSerializer : KSerializer<PlanDefinition.Actor> {
    /**
     * Created on first use, so the generated serializer is resolved only when an actor is first
     * encoded, decoded or described.
     */
    internal val surrogateSerializer by lazy { PlanDefinitionActorSurrogate.serializer() }

    override val descriptor by lazy {
        SerialDescriptor("Actor", surrogateSerializer.descriptor)
    }

    override fun deserialize(decoder: Decoder): PlanDefinition.Actor {
        return surrogateSerializer.deserialize(decoder).toModel()
    }

    override fun serialize(
        encoder: Encoder,
        value: PlanDefinition.Actor,
    ) {
        val surrogate = PlanDefinitionActorSurrogate.fromModel(value)
        surrogateSerializer.serialize(encoder, surrogate)
    }
}
