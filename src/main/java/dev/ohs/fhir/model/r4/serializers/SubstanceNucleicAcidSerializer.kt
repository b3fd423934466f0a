/*
 * Maps SubstanceNucleicAcid to and from its surrogate, SubstanceNucleicAcidSurrogate. The
 * surrogate's generated serializer does the encoding and decoding, and this object only converts
 * with toModel after a read and with fromModel before a write.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.SubstanceNucleicAcid
import dev.ohs.fhir.model.r4.surrogates.SubstanceNucleicAcidSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object SubstanceNucleicAcidSerializer: KSerializer<SubstanceNucleicAcid> {
    internal val surrogateSerializer by lazy { SubstanceNucleicAcidSurrogate.serializer() }

    override val descriptor: SerialDescriptor by lazy {
        // The descriptor is the surrogate's under another serial name, so both share the same
        // field layout.
        SerialDescriptor("SubstanceNucleicAcid", surrogateSerializer.descriptor)
    }

    override fun deserialize(decoder: Decoder): SubstanceNucleicAcid {
        return surrogateSerializer.deserialize(decoder).toModel()
    }

    override fun serialize(encoder: Encoder, value: SubstanceNucleicAcid) {
        surrogateSerializer.serialize(encoder, SubstanceNucleicAcidSurrogate.fromModel(value))
    }
}
