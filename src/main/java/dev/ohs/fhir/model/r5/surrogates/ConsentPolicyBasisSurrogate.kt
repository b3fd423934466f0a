/*
 * Converts a Consent.PolicyBasis to and from a flat serializable form and back. fromModel splits
 * the url into a plain string and a separate element, and stores empty extension lists as null.
 * toModel undoes both steps.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Consent
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Url
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Serializable surrogate for [Consent.PolicyBasis]; the url value and its element are kept apart.
 */
@Serializable
data class ConsentPolicyBasisSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
    @Serializable(ReferenceSerializer::class) var reference: Reference? = null,
    var url: String? = null,
    var _url: Element? = null,
) {
    /**
     * Null extension lists become empty lists, so an empty list that fromModel stored as null
     * comes back empty. Url.of rebuilds the url from the string and its element.
     */
    fun toModel(): Consent.PolicyBasis {
        return Consent.PolicyBasis(
            id = id,
            extension = extension.orEmpty(),
            modifierExtension = modifierExtension.orEmpty(),
            reference = reference,
            url = Url.of(url, _url),
        )
    }

    companion object {
        /**
         * When model.url is null, both url and _url stay null.
         */
        fun fromModel(model: Consent.PolicyBasis): ConsentPolicyBasisSurrogate {
            return ConsentPolicyBasisSurrogate(
                id = model.id,
                extension = model.extension.ifEmpty { null },
                modifierExtension = model.modifierExtension.ifEmpty { null },
                reference = model.reference,
                url = model.url?.value,
                _url = model.url?.toElement(),
            )
        }
    }
}
