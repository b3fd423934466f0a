/*
 * Converts a capability statement REST resource interaction between its model form and a flat
 * serializable shape, where each primitive splits into a plain value field and an
 * underscore-prefixed Element field. fromModel builds this shape from the model and toModel
 * rebuilds the model from it.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CapabilityStatement.Rest.Resource.Interaction
import dev.ohs.fhir.model.r5.CapabilityStatement.TypeRestfulInteraction
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import kotlinx.serialization.Serializable

@Serializable
internal data class CapabilityStatementRestResourceInteractionSurrogate(
    var id: String? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,
    var code: String? = null,
    var _code: Element? = null,
    var documentation: String? = null,
    var _documentation: Element? = null,
) {
    companion object {
        fun fromModel(model: Interaction) =
            with(model) {
                CapabilityStatementRestResourceInteractionSurrogate(
                    id = id,
                    extension = extension.ifEmpty { null },
                    modifierExtension = modifierExtension.ifEmpty { null },
                    code = code.value?.code,
                    _code = code.toElement(),
                    documentation = documentation?.value,
                    _documentation = documentation?.toElement(),
                )
            }
    }

    fun toModel(): Interaction {
        return Interaction(
            id = id,
            extension = extension ?: emptyList(),
            modifierExtension = modifierExtension ?: emptyList(),
            code = Enumeration.of(value = code?.let { TypeRestfulInteraction.fromCode(it) }!!, element = _code),
            documentation =
                Markdown.of(value = documentation, element = _documentation),
        )
    }
}
