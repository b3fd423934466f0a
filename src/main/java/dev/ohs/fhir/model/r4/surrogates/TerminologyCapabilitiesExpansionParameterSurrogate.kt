/*
 * Converts between a serializable expansion parameter, where each primitive is split into a plain
 * value plus an optional `_`-prefixed Element, and the model type. toModel rejoins each pair
 * through the `of` factories and turns null lists into empty ones. fromModel splits them apart
 * again and turns empty lists back into null.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.TerminologyCapabilities
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class TerminologyCapabilitiesExpansionParameterSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var name: String? = null,
    var _name: Element? = null,
    var documentation: String? = null,
    var _documentation: Element? = null
) {
    public fun toModel(): TerminologyCapabilities.Expansion.Parameter {
        return TerminologyCapabilities.Expansion.Parameter(
            id = id,
            extension = extension.orEmpty(),
            modifierExtension = modifierExtension.orEmpty(),
            name = Code.of(value = name, element = _name)!!,
            documentation = dev.ohs.fhir.model.r4.String.of(value = documentation, element = _documentation)
        )
    }

    public companion object {
        public fun fromModel(model: TerminologyCapabilities.Expansion.Parameter): TerminologyCapabilitiesExpansionParameterSurrogate {
            return TerminologyCapabilitiesExpansionParameterSurrogate(
                id = model.id,
                extension = model.extension.ifEmpty { null },
                modifierExtension = model.modifierExtension.ifEmpty { null },
                name = model.name.value,
                _name = model.name.toElement(),
                documentation = model.documentation?.value,
                _documentation = model.documentation?.toElement()
            )
        }
    }
}
