package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.TerminologyCapabilities
import dev.ohs.fhir.model.r4b.Url
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Surrogate for [TerminologyCapabilities.Implementation] used for serialization.
 *
 * This surrogate handles the serialization and deserialization of [TerminologyCapabilities.Implementation],
 * converting between the model representation and a serializable format.
 */
@Serializable
data class TerminologyCapabilitiesImplementationSurrogate (
    var id: String? = null,
    var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
    var description: String? = null,
    var _description: Element? = null,
    var url: String? = null,
    var _url: Element? = null
) {
    /**
     * Converts this surrogate back to a [TerminologyCapabilities.Implementation] model instance.
     *
     * @return The [TerminologyCapabilities.Implementation] instance.
     */
    fun toModel(): TerminologyCapabilities.Implementation {
        // description is required here, so if both description and _description are null the !!
        // throws a NullPointerException instead of building a model without one. Absent extension
        // lists become empty lists, while url stays null.
        return TerminologyCapabilities.Implementation(
            id = id,
            extension = extension.orEmpty(),
            modifierExtension = modifierExtension.orEmpty(),
            description = dev.ohs.fhir.model.r4b.String.of(description, _description)!!,
            url = Url.of(url, _url),
        )
    }

    companion object {
        /**
         * Creates a surrogate from a [TerminologyCapabilities.Implementation] model instance.
         *
         * @param model The [TerminologyCapabilities.Implementation] instance to convert.
         * @return The surrogate representation.
         */
        fun fromModel(model: TerminologyCapabilities.Implementation): TerminologyCapabilitiesImplementationSurrogate {
            // Empty extension lists map to null so they are left out when serialized, and toModel
            // turns them back into empty lists. Each primitive is split into its value and a _
            // element that carries its id and extensions.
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
