/*
 * Converts a ChargeItemDefinition.Applicability to and from a flat serializable shape in which
 * each string field is split into its plain value and an underscore-prefixed Element holding that
 * value's own metadata. toModel joins each pair back into one model string. fromModel splits them
 * apart again.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.ChargeItemDefinition
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ChargeItemDefinitionApplicabilitySurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var description: String? = null,
    var _description: Element? = null,
    var language: String? = null,
    var _language: Element? = null,
    var expression: String? = null,
    var _expression: Element? = null
) {
    /**
     * Each String.of call joins a plain value with its companion Element into one model string.
     * Null extension lists become empty lists.
     */
    fun toModel() = ChargeItemDefinition.Applicability(
        id = id,
        extension = extension.orEmpty(),
        modifierExtension = modifierExtension.orEmpty(),
        description = dev.ohs.fhir.model.r4b.String.of(description, _description),
        language = dev.ohs.fhir.model.r4b.String.of(language, _language),
        expression = dev.ohs.fhir.model.r4b.String.of(expression, _expression)
    )

    companion object {
        // Empty extension lists are stored as null, and toModel's orEmpty turns them back into
        // empty lists. A null model string leaves both its value and its companion Element null.
        fun fromModel(model: ChargeItemDefinition.Applicability) = ChargeItemDefinitionApplicabilitySurrogate(
            id = model.id,
            extension = model.extension.takeIf { it.isNotEmpty() },
            modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
            description = model.description?.value,
            _description = model.description?.toElement(),
            language = model.language?.value,
            _language = model.language?.toElement(),
            expression = model.expression?.value,
            _expression = model.expression?.toElement()
        )
    }
}
