/*
 * Serializes PlanDefinition.VersionAlgorithm through PlanDefinitionVersionAlgorithmSurrogate. The
 * generated surrogate serializer does all reading and writing, and this object converts between
 * the two types.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.PlanDefinition
import dev.ohs.fhir.model.r5.surrogates.PlanDefinitionVersionAlgorithmSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PlanDefinitionVersionAlgorithmSerializer : KSerializer<PlanDefinition.VersionAlgorithm> {
    /**
     * Lazy, so the descriptor and both conversion paths share one serializer instance that is
     * resolved on first access.
     */
    internal val surrogateSerializer by lazy { PlanDefinitionVersionAlgorithmSurrogate.serializer() }

    override val descriptor by lazy {
        SerialDescriptor("VersionAlgorithm", surrogateSerializer.descriptor)
    }

    override fun deserialize(decoder: Decoder): PlanDefinition.VersionAlgorithm {
        return surrogateSerializer.deserialize(decoder).toModel()
    }

    override fun serialize(
        encoder: Encoder,
        value: PlanDefinition.VersionAlgorithm,
    ) {
        val surrogate = PlanDefinitionVersionAlgorithmSurrogate.fromModel(value)
        surrogateSerializer.serialize(encoder, surrogate)
    }
}
