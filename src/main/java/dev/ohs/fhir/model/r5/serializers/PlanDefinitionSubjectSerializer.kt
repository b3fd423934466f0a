/*
 * Converts PlanDefinition.Subject to and from PlanDefinitionSubjectSurrogate around the
 * surrogate's generated serializer. It works with any format and does no JSON reshaping. The
 * subject choice property is reshaped once, at the resource level, by PlanDefinitionSerializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.PlanDefinition
import dev.ohs.fhir.model.r5.surrogates.PlanDefinitionSubjectSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PlanDefinitionSubjectSerializer : KSerializer<PlanDefinition.Subject> {
    internal val surrogateSerializer by lazy { PlanDefinitionSubjectSurrogate.serializer() }

    override val descriptor by lazy {
        SerialDescriptor("Subject", surrogateSerializer.descriptor)
    }

    override fun deserialize(decoder: Decoder): PlanDefinition.Subject {
        // Decoding yields a surrogate first, and toModel then builds the Subject from it.
        return surrogateSerializer.deserialize(decoder).toModel()
    }

    override fun serialize(
        encoder: Encoder,
        value: PlanDefinition.Subject,
    ) {
        val surrogate = PlanDefinitionSubjectSurrogate.fromModel(value)
        surrogateSerializer.serialize(encoder, surrogate)
    }
}
