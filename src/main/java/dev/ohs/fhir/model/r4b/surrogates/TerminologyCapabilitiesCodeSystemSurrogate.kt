/*
 * Converts a terminology code-system capability entry between its model type and a flat
 * serializable form in which each primitive is held as a raw value plus a matching
 * underscore-prefixed Element. toModel rebuilds the model from those pairs, and fromModel splits
 * the model back into them, so the two are meant to be used as a matched pair.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.TerminologyCapabilities
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.TerminologyCapabilitiesCodeSystemVersionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class TerminologyCapabilitiesCodeSystemSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var uri: String? = null,
    var _uri: Element? = null,
    var version: List<
        @Serializable(with = TerminologyCapabilitiesCodeSystemVersionSerializer::class)
        TerminologyCapabilities.CodeSystem.Version
    >? = null,
    var subsumption: Boolean? = null,
    var _subsumption: Element? = null,
) {
    /**
     * Each primitive is rebuilt from its value field together with its underscore-prefixed
     * Element, and null lists become empty lists.
     */
    fun toModel(): TerminologyCapabilities.CodeSystem {
        return TerminologyCapabilities.CodeSystem(
            id = id,
            extension = extension.orEmpty(),
            modifierExtension = modifierExtension.orEmpty(),
            uri = Canonical.of(uri, _uri),
            version = version.orEmpty(),
            subsumption = dev.ohs.fhir.model.r4b.Boolean.of(subsumption, _subsumption),
        )
    }

    companion object {
        /**
         * Empty lists are stored as null, and toModel turns null back into an empty list, so a
         * round trip keeps them empty; an absent uri or subsumption leaves both of its paired
         * fields null.
         */
        fun fromModel(model: TerminologyCapabilities.CodeSystem): TerminologyCapabilitiesCodeSystemSurrogate {
            return TerminologyCapabilitiesCodeSystemSurrogate(
                id = model.id,
                extension = model.extension.takeIf { it.isNotEmpty() },
                modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
                uri = model.uri?.value,
                _uri = model.uri?.toElement(),
                version = model.version.takeIf { it.isNotEmpty() },
                subsumption = model.subsumption?.value,
                _subsumption = model.subsumption?.toElement(),
            )
        }
    }
}
