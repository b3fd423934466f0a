/*
 * Serializes StructureMap.Structure by converting it to StructureMapStructureSurrogate with
 * fromModel and back with toModel. All encoding and decoding goes to the surrogate's generated
 * serializer, so any format the encoder supports works.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.StructureMap
import dev.ohs.fhir.model.r5.surrogates.StructureMapStructureSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object StructureMapStructureSerializer : KSerializer<StructureMap.Structure> {
    internal val surrogateSerializer:
            KSerializer<StructureMapStructureSurrogate> by lazy {
        StructureMapStructureSurrogate.serializer()
    }

    override val descriptor: SerialDescriptor by lazy {
        // Reuses the surrogate's descriptor under the name Structure, so the schema matches the
        // surrogate exactly.
        SerialDescriptor(
            serialName = "Structure",
            original = surrogateSerializer.descriptor
        )
    }

    override fun deserialize(decoder: Decoder): StructureMap.Structure {
        // Decoding goes first into the surrogate; toModel then builds the model object from it.
        val surrogate = surrogateSerializer.deserialize(decoder)
        return surrogate.toModel()
    }

    override fun serialize(encoder: Encoder, value: StructureMap.Structure) {
        val surrogate = StructureMapStructureSurrogate.fromModel(value)
        surrogateSerializer.serialize(encoder, surrogate)
    }
}
