/*
 * Converts Contract.Legal between its model and a serializable form, and delegates content to
 * ContractLegalContentSerializer. fromModel turns empty extension lists into null, and toModel
 * turns null lists back into empty ones.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Contract
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.ContractLegalContentSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Contract.Legal Backbone surrogate
 */
@Serializable
internal data class ContractLegalSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
    @Serializable(ContractLegalContentSerializer::class) var content: Contract.Legal.Content,
) {

    fun toModel(): Contract.Legal {
        // The arguments are positional, so they must stay in the Contract.Legal constructor's
        // order: id, extension, modifierExtension, content.
        return Contract.Legal(
            id, extension ?: listOf(), modifierExtension ?: listOf(), content
        )
    }

    companion object {
        fun fromModel(model: Contract.Legal): ContractLegalSurrogate {
            return ContractLegalSurrogate(
                id = model.id,
                extension = model.extension.takeIf { it.isNotEmpty() },
                modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
                content = model.content,
            )
        }
    }
}
