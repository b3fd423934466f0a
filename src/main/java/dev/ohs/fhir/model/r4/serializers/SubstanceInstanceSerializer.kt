/*
 * Serializes Substance.Instance by going through SubstanceInstanceSurrogate. The surrogate's
 * generated serializer reads and writes the data, and toModel or fromModel converts between the
 * surrogate and the model on each side.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Substance
import dev.ohs.fhir.model.r4.surrogates.SubstanceInstanceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object SubstanceInstanceSerializer: KSerializer<Substance.Instance> {
    /**
     * Held lazily, so the generated serializer is fetched on first use rather than when this
     * object loads.
     */
    internal val surrogateSerializer by lazy { SubstanceInstanceSurrogate.serializer() }

    override val descriptor: SerialDescriptor by lazy {
        SerialDescriptor("Instance", surrogateSerializer.descriptor)
    }

    override fun deserialize(decoder: Decoder): Substance.Instance {
        return surrogateSerializer.deserialize(decoder).toModel()
    }

    override fun serialize(encoder: Encoder, value: Substance.Instance) {
        surrogateSerializer.serialize(encoder, SubstanceInstanceSurrogate.fromModel(value))
    }
}
