/*
 * Serializes SubstanceNucleicAcid.Subunit.Sugar through SubstanceNucleicAcidSubunitSugarSurrogate.
 * Each direction is a single delegation: decode the surrogate and call toModel, or call fromModel
 * and encode the surrogate.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.SubstanceNucleicAcid
import dev.ohs.fhir.model.r4.surrogates.SubstanceNucleicAcidSubunitSugarSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object SubstanceNucleicAcidSubunitSugarSerializer: KSerializer<SubstanceNucleicAcid.Subunit.Sugar> {
    internal val surrogateSerializer by lazy { SubstanceNucleicAcidSubunitSugarSurrogate.serializer() }

    override val descriptor: SerialDescriptor by lazy {
        // Because it is lazy, the descriptor is built only when it is first read, and it reuses
        // the surrogate's descriptor under the name "Sugar".
        SerialDescriptor("Sugar", surrogateSerializer.descriptor)
    }

    override fun deserialize(decoder: Decoder): SubstanceNucleicAcid.Subunit.Sugar {
        return surrogateSerializer.deserialize(decoder).toModel()
    }

    override fun serialize(encoder: Encoder, value: SubstanceNucleicAcid.Subunit.Sugar) {
        surrogateSerializer.serialize(encoder, SubstanceNucleicAcidSubunitSugarSurrogate.fromModel(value))
    }
}
