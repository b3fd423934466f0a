/*
 * Converts between the FHIR R4 jurisdictional authorization model and a serializable surrogate
 * whose list fields may be null. toModel turns each missing list into an empty one, and fromModel
 * turns each empty list back into null, so a round trip keeps the same content.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.MedicinalProductAuthorization
import dev.ohs.fhir.model.r4.Period
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoded input that lacks any field still builds an instance.
 */
@Serializable data class MedicinalProductAuthorizationJurisdictionalAuthorizationSurrogate(
    var id: String? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,
    var identifier: List<Identifier>? = null,
    var country: CodeableConcept? = null,
    var jurisdiction: List<CodeableConcept>? = null,
    var legalStatusOfSupply: CodeableConcept? = null,
    var validityPeriod: Period? = null,
) { 
    /**
     * Arguments are positional, so their order must match the JurisdictionalAuthorization
     * constructor; swapping same-typed ones such as extension and modifierExtension would still
     * compile.
     */
    fun toModel() = MedicinalProductAuthorization.JurisdictionalAuthorization(
        id,
        extension ?: listOf(),
        modifierExtension ?: listOf(),
        identifier ?: listOf(),
        country,
        jurisdiction ?: listOf(),
        legalStatusOfSupply,
        validityPeriod,
    )

    companion object { 
        fun fromModel(model: MedicinalProductAuthorization.JurisdictionalAuthorization): MedicinalProductAuthorizationJurisdictionalAuthorizationSurrogate {
            val id = model.id
            // For example, an empty extension list becomes null, while a one-item list is kept as
            // it is.
            val extension = model.extension.run { if (this.isNotEmpty()) this else null }
            val modifierExtension =
                model.modifierExtension.run { if (this.isNotEmpty()) this else null }
            val identifier = model.identifier.run { if (this.isNotEmpty()) this else null }
            // Single-valued fields are copied across unchanged, including null.
            val country = model.country
            val jurisdiction =
                model.jurisdiction.run { if (this.isNotEmpty()) this else null }
            val legalStatusOfSupply = model.legalStatusOfSupply
            val validityPeriod = model.validityPeriod
            return MedicinalProductAuthorizationJurisdictionalAuthorizationSurrogate(
                id,
                extension,
                modifierExtension,
                identifier,
                country,
                jurisdiction,
                legalStatusOfSupply,
                validityPeriod,
            )
        }
    }
}
