/*
 * Converts the implementation guide Page model to and from a flat serializable surrogate. Each
 * primitive (title, generation) is split into a plain value field and an underscore-prefixed
 * Element field, and nested pages are serialized recursively through the page serializer.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.ImplementationGuide.Definition.Page
import dev.ohs.fhir.model.r4.ImplementationGuide.GuidePageGeneration
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ImplementationGuideDefinitionPageNameSerializer
import dev.ohs.fhir.model.r4.serializers.ImplementationGuideDefinitionPageSerializer
import kotlinx.serialization.Serializable

/**
 * A page / section in the implementation guide.
 */
@Serializable
data class ImplementationGuideDefinitionPageSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = ImplementationGuideDefinitionPageNameSerializer::class)
  var name: Page.Name,
  var title: String? = null,
  var _title: Element? = null,
  var generation: String? = null,
  var _generation: Element? = null,
  var page: List<@Serializable(with = ImplementationGuideDefinitionPageSerializer::class) Page>? =
    null,
) {

  companion object {
    /**
     * Empty extension, modifierExtension and page lists become null, and generation is stored as
     * its code string, so a guide page with no sub-pages yields page = null.
     */
    fun fromModel(model: Page) =
      ImplementationGuideDefinitionPageSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        name = model.name,
        title = model.title.value,
        _title = model.title.toElement(),
        generation = model.generation.value?.code,
        _generation = model.generation.toElement(),
        page = model.page.ifEmpty { null },
      )
  }

  /**
   * Reverses fromModel by turning null lists back into empty lists and joining each value with its
   * Element. A null generation throws NullPointerException, as does a null result from String.of.
   */
  fun toModel(): Page =
    Page(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      name = name,
      title = dev.ohs.fhir.model.r4.String.of(title, _title)!!,
      generation =
        Enumeration.of(GuidePageGeneration.fromCode(generation!!), _generation),
      page = page ?: emptyList(),
    )
}
