/*
 * Converts a consent policy between its model type and a flat serializable form in which each URI
 * is stored as a string value plus a separate underscore-prefixed Element. toModel and fromModel
 * mirror each other, so empty extension lists and null lists map onto one another.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Consent
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * See [Consent.Policy]
 */
@Serializable
data class ConsentPolicySurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var authority: String? = null,
    var _authority: Element? = null,
    var uri: String? = null,
    var _uri: Element? = null,
) {
    /**
     * Merges each value with its paired Element through Uri.of; null extension lists become empty
     * lists.
     */
    fun toModel(): Consent.Policy {
        return Consent.Policy(
            id = id,
            extension = extension ?: emptyList(),
            modifierExtension = modifierExtension ?: emptyList(),
            authority = Uri.of(authority, _authority),
            uri = Uri.of(uri, _uri),
        )
    }

    companion object {
        /**
         * Empty extension lists become null, and an absent Uri leaves both its value and Element
         * null.
         */
        fun fromModel(model: Consent.Policy): ConsentPolicySurrogate {
            return ConsentPolicySurrogate(
                id = model.id,
                extension = model.extension.takeIf { it.isNotEmpty() },
                modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
                authority = model.authority?.value,
                _authority = model.authority?.toElement(),
                uri = model.uri?.value,
                _uri = model.uri?.toElement(),
            )
        }
    }
}
