/*
 * Converts an ImplementationGuide.Global to and from a flat serializable shape in which each
 * primitive field is split into a plain value plus an underscore-prefixed Element. fromModel
 * builds the surrogate from the model, and toModel rebuilds the model from the surrogate.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.ImplementationGuide
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.terminologies.ResourceType
import kotlinx.serialization.Serializable

@Serializable
data class ImplementationGuideGlobalSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var type: String? = null,
    var _type: Element? = null,
    var profile: String? = null,
    var _profile: Element? = null
) {
    companion object {
        /**
         * Empty extension lists are stored as null, and toModel turns null back into an empty
         * list. The type field keeps only the enum's code.
         */
        fun fromModel(model: ImplementationGuide.Global): ImplementationGuideGlobalSurrogate {
            return ImplementationGuideGlobalSurrogate(
                id = model.id,
                extension = model.extension.takeIf { it.isNotEmpty() },
                modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
                type = model.type.value?.code,
                _type = model.type.toElement(),
                profile = model.profile.value,
                _profile = model.profile.toElement()
            )
        }
    }

    /**
     * A missing type throws NullPointerException at type!! before ResourceType.fromCode runs. A
     * null result from Canonical.of also throws.
     */
    fun toModel() = ImplementationGuide.Global(
        id = id,
        extension = extension ?: emptyList(),
        modifierExtension = modifierExtension ?: emptyList(),
        type = Enumeration.of(ResourceType.fromCode(type!!), _type), // Required.
        profile = Canonical.of(profile, _profile)!!, // Required.
    )
}
