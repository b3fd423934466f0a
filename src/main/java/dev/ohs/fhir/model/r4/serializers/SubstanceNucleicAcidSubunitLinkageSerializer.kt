/*
 * Serializes SubstanceNucleicAcid.Subunit.Linkage through
 * SubstanceNucleicAcidSubunitLinkageSurrogate. On decode the surrogate is read by its generated
 * serializer and then turned into the model. On encode the model becomes a surrogate first and is
 * then written, so the model itself never carries the serialized shape.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.SubstanceNucleicAcid
import dev.ohs.fhir.model.r4.surrogates.SubstanceNucleicAcidSubunitLinkageSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object SubstanceNucleicAcidSubunitLinkageSerializer: KSerializer<SubstanceNucleicAcid.Subunit.Linkage> {
    internal val surrogateSerializer by lazy { SubstanceNucleicAcidSubunitLinkageSurrogate.serializer() }

    override val descriptor: SerialDescriptor by lazy {
        SerialDescriptor("Linkage", surrogateSerializer.descriptor)
    }

    override fun deserialize(decoder: Decoder): SubstanceNucleicAcid.Subunit.Linkage {
        // Whatever the surrogate serializer throws for malformed input reaches the caller
        // unchanged.
        return surrogateSerializer.deserialize(decoder).toModel()
    }

    override fun serialize(encoder: Encoder, value: SubstanceNucleicAcid.Subunit.Linkage) {
        surrogateSerializer.serialize(encoder, SubstanceNucleicAcidSubunitLinkageSurrogate.fromModel(value))
    }
}
