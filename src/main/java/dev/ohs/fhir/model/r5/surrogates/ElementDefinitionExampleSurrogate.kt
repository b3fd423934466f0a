/*
 * Converts ElementDefinition.Example to and from a flat serializable form in which the label's
 * text and its element data travel as separate label and _label fields; toModel rebuilds the model
 * and fromModel splits it.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.ElementDefinition
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.ElementDefinitionExampleValueSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ElementDefinitionExampleSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var label: String? = null,
    var _label: Element? = null,
    @Serializable(with = ElementDefinitionExampleValueSerializer::class)
    var value: ElementDefinition.Example.Value,
) {
    /**
     * A missing extension list becomes an empty list, and the !! throws if String.of returns null
     * for the label pair.
     */
    fun toModel(): ElementDefinition.Example =
        ElementDefinition.Example(
            id = id,
            extension = extension.orEmpty(),
            label = dev.ohs.fhir.model.r5.String.of(label, _label)!!,
            value = value,
        )

    companion object {
        fun fromModel(model: ElementDefinition.Example): ElementDefinitionExampleSurrogate =
            ElementDefinitionExampleSurrogate(
                id = model.id,
                extension = model.extension.takeIf { it.isNotEmpty() },
                label = model.label.value,
                _label = model.label.toElement(),
                value = model.value,
            )
    }
}
