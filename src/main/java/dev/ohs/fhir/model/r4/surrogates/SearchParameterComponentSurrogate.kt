/*
 * Converts a search parameter component between its model form and a flat serializable form, where
 * each primitive is split into a raw value and an underscore-prefixed Element. toModel rebuilds
 * the model, and the companion's fromModel splits it back out.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.SearchParameter
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class SearchParameterComponentSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var definition: String? = null,
    var _definition: Element? = null,
    var expression: String? = null,
    var _expression: Element? = null,
) {
    /**
     * Missing extension lists become empty lists. The !! throws NullPointerException whenever
     * Canonical.of or String.of yields null, so definition and expression must be present.
     */
    fun toModel(): SearchParameter.Component = SearchParameter.Component(
        id = id,
        extension = extension.orEmpty(),
        modifierExtension = modifierExtension.orEmpty(),
        definition = Canonical.of(definition, _definition)!!,
        expression = dev.ohs.fhir.model.r4.String.of(expression, _expression)!!
    )

    companion object {
        // Empty extension lists become null, the reverse of the orEmpty calls in toModel.
        fun fromModel(model: SearchParameter.Component): SearchParameterComponentSurrogate = SearchParameterComponentSurrogate(
            id = model.id,
            extension = model.extension.ifEmpty { null },
            modifierExtension = model.modifierExtension.ifEmpty { null },
            definition = model.definition.value,
            _definition = model.definition.toElement(),
            expression = model.expression.value,
            _expression = model.expression.toElement()
        )
    }
}
