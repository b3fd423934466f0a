/*
 * Converts StructureMap.Group.Input to and from its serialized form by handing the work to the
 * generated serializer of StructureMapGroupInputSurrogate. On decode, the surrogate that is read
 * is turned into the model with toModel. On encode, fromModel first builds a surrogate from the
 * model.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.StructureMap
import dev.ohs.fhir.model.r5.surrogates.StructureMapGroupInputSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StructureMapGroupInputSerializer : KSerializer<StructureMap.Group.Input> {

    internal val surrogateSerializer by lazy { StructureMapGroupInputSurrogate.serializer() }

    /**
     * Reuses the surrogate's element layout under the serial name "Input".
     */
    override val descriptor by lazy { SerialDescriptor("Input", surrogateSerializer.descriptor) }

    override fun deserialize(decoder: Decoder): StructureMap.Group.Input {
        return surrogateSerializer.deserialize(decoder).toModel()
    }

    override fun serialize(encoder: Encoder, value: StructureMap.Group.Input) {
        surrogateSerializer.serialize(encoder, StructureMapGroupInputSurrogate.fromModel(value))
    }
}
