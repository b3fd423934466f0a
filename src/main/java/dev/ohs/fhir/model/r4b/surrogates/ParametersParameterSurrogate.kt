/*
 * Converts a FHIR R4B Parameters.Parameter to and from a flat serializable form. Empty lists
 * become nulls, and the name is split into its primitive value (name) and its element metadata
 * (_name); fromModel and toModel reverse each other.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Parameters
import dev.ohs.fhir.model.r4b.Resource
import kotlinx.serialization.Serializable

@Serializable
internal data class ParametersParameterSurrogate(
    var id: String? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,
    var name: String? = null,
    var _name: Element? = null,
    var value: Parameters.Parameter.Value? = null,
    var resource: Resource? = null,
    var part: List<Parameters.Parameter>? = null
) {
    companion object {
        /**
         * Empty extension, modifierExtension and part lists become null here, so absent and empty
         * lists look the same in the surrogate.
         */
        fun fromModel(model: Parameters.Parameter): ParametersParameterSurrogate {
            return ParametersParameterSurrogate(
                id = model.id,
                extension = model.extension.ifEmpty { null },
                modifierExtension = model.modifierExtension.ifEmpty { null },
                name = model.name.value,
                _name = model.name.toElement(),
                value = model.value,
                resource = model.resource,
                part = model.part.ifEmpty { null }
            )
        }
    }

    /**
     * Null lists come back as empty lists. The name is required: String.of merges name with _name,
     * and the !! throws a NullPointerException if it returns null.
     */
    fun toModel(): Parameters.Parameter =
        Parameters.Parameter(
            id = id,
            extension = extension.orEmpty(),
            modifierExtension = modifierExtension.orEmpty(),
            name = dev.ohs.fhir.model.r4b.String.of(name, _name)!!,
            value = value,
            resource = resource,
            part = part.orEmpty()
        )
}
