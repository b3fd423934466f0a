/*
 * Serializes SubstanceNucleicAcid.Subunit through SubstanceNucleicAcidSubunitSurrogate. Reading
 * decodes a surrogate and converts it with toModel, and writing converts with fromModel and then
 * encodes. The generated surrogate serializer handles all field-level work.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.SubstanceNucleicAcid
import dev.ohs.fhir.model.r4.surrogates.SubstanceNucleicAcidSubunitSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object SubstanceNucleicAcidSubunitSerializer: KSerializer<SubstanceNucleicAcid.Subunit> {
    internal val surrogateSerializer by lazy { SubstanceNucleicAcidSubunitSurrogate.serializer() }

    override val descriptor: SerialDescriptor by lazy {
        // Takes the surrogate's fields and renames the descriptor to "Subunit".
        SerialDescriptor("Subunit", surrogateSerializer.descriptor)
    }

    override fun deserialize(decoder: Decoder): SubstanceNucleicAcid.Subunit {
        return surrogateSerializer.deserialize(decoder).toModel()
    }

    override fun serialize(encoder: Encoder, value: SubstanceNucleicAcid.Subunit) {
        surrogateSerializer.serialize(encoder, SubstanceNucleicAcidSubunitSurrogate.fromModel(value))
    }
}
