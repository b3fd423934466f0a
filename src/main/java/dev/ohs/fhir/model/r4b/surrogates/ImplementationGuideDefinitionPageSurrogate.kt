/*
 * Holds the serialized form of an implementation guide page, splitting each primitive into a plain
 * value and an underscore-prefixed Element, and converts between this form and the model.
 * fromModel turns empty lists into null, and toModel turns null lists back into empty ones.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.ImplementationGuide
import dev.ohs.fhir.model.r4b.serializers.ImplementationGuideDefinitionPageNameSerializer
import kotlinx.serialization.Serializable

/**
 * The name field uses its own serializer, and every other field uses the default.
 */
@Serializable
data class ImplementationGuideDefinitionPageSurrogate(
    var id: String? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,
    @Serializable(with = ImplementationGuideDefinitionPageNameSerializer::class)
    var name: ImplementationGuide.Definition.Page.Name,
    var title: String? = null,
    var _title: Element? = null,
    var generation: String? = null,
    var _generation: Element? = null,
    var page: List<ImplementationGuide.Definition.Page>? = null
) {
    /**
     * Title and generation are required here: the !! rejects a null from String.of, and a null
     * generation code throws before fromCode runs, even when _generation is set.
     */
    fun toModel(): ImplementationGuide.Definition.Page =
        ImplementationGuide.Definition.Page(
            id = id,
            extension = extension ?: emptyList(),
            modifierExtension = modifierExtension ?: emptyList(),
            name = name,
            title = dev.ohs.fhir.model.r4b.String.of(title, _title)!!,
            generation =
                Enumeration.of(
                    ImplementationGuide.GuidePageGeneration.fromCode(generation!!),
                    _generation
                ),
            page = page ?: emptyList()
        )

    companion object {
        // Only generation's enum code is kept as text, and its Element goes to _generation.
        fun fromModel(model: ImplementationGuide.Definition.Page) =
            ImplementationGuideDefinitionPageSurrogate(
                id = model.id,
                extension = model.extension.ifEmpty { null },
                modifierExtension = model.modifierExtension.ifEmpty { null },
                name = model.name,
                title = model.title.value,
                _title = model.title.toElement(),
                generation = model.generation.value?.code,
                _generation = model.generation.toElement(),
                page = model.page.ifEmpty { null }
            )
    }
}
