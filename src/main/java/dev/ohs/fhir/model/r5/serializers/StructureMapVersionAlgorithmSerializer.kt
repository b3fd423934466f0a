/*
 * Maps StructureMap.VersionAlgorithm through StructureMapVersionAlgorithmSurrogate: serialize
 * converts with fromModel and writes the surrogate, and deserialize reads the surrogate and calls
 * toModel. No JSON reshaping happens here, so it works with any encoder or decoder.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.StructureMap
import dev.ohs.fhir.model.r5.surrogates.StructureMapVersionAlgorithmSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object StructureMapVersionAlgorithmSerializer : KSerializer<StructureMap.VersionAlgorithm> {
    /**
     * Lazy, so the generated surrogate serializer is only fetched when this serializer or its
     * descriptor is first used.
     */
    internal val surrogateSerializer:
            KSerializer<StructureMapVersionAlgorithmSurrogate> by lazy {
        StructureMapVersionAlgorithmSurrogate.serializer()
    }

    override val descriptor: SerialDescriptor by lazy {
        SerialDescriptor(
            serialName = "VersionAlgorithm",
            original = surrogateSerializer.descriptor
        )
    }

    override fun deserialize(decoder: Decoder): StructureMap.VersionAlgorithm {
        val surrogate = surrogateSerializer.deserialize(decoder)
        return surrogate.toModel()
    }

    override fun serialize(encoder: Encoder, value: StructureMap.VersionAlgorithm) {
        val surrogate = StructureMapVersionAlgorithmSurrogate.fromModel(value)
        surrogateSerializer.serialize(encoder, surrogate)
    }
}
