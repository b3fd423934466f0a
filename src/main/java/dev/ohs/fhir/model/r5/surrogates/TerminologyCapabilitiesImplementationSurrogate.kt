/*
 * Carries a terminology implementation entry in serializable form, keeping each primitive as a
 * plain value plus a separate underscore-prefixed Element holding that value's id and extensions.
 * toModel merges each pair into one model primitive, and fromModel splits them back out.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.TerminologyCapabilities
import dev.ohs.fhir.model.r5.Url
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class TerminologyCapabilitiesImplementationSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var description: String? = null,
    var _description: Element? = null,
    var url: String? = null,
    var _url: Element? = null,
) {
    /**
     * Null extension lists become empty lists. The !! throws if String.of yields null for
     * description, so description is required, while url may stay null.
     */
    fun toModel(): TerminologyCapabilities.Implementation {
        return TerminologyCapabilities.Implementation(
            id = id,
            extension = extension ?: listOf(),
            modifierExtension = modifierExtension ?: listOf(),
            description = dev.ohs.fhir.model.r5.String.of(
                value = description,
                element = _description,
            )!!,
            url = Url.of(
                value = url,
                element = _url,
            ),
        )
    }

    companion object {
        /**
         * Empty extension lists become null, the reverse of toModel's defaulting. A null model url
         * leaves both url and _url null.
         */
        fun fromModel(model: TerminologyCapabilities.Implementation): TerminologyCapabilitiesImplementationSurrogate {
            return TerminologyCapabilitiesImplementationSurrogate(
                id = model.id,
                extension = model.extension.ifEmpty { null },
                modifierExtension = model.modifierExtension.ifEmpty { null },
                description = model.description.value,
                _description = model.description.toElement(),
                url = model.url?.value,
                _url = model.url?.toElement(),
            )
        }
    }
}
