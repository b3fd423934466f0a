/*
 * Converts an ImplementationGuide.Definition.Page to and from a flat serializable form. Each
 * primitive is split into a raw value field and an underscore-prefixed Element that carries its
 * metadata. toModel rebuilds the model and fromModel flattens it. Empty lists become null on the
 * way out and null lists become empty on the way in, so a round trip keeps the content but not the
 * difference between an empty list and a missing one.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.ImplementationGuide
import dev.ohs.fhir.model.r5.Url
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ImplementationGuideDefinitionPageSerializer
import dev.ohs.fhir.model.r5.serializers.ImplementationGuideDefinitionPageSourceSerializer
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates the serializer for this class, and fields typed with model
 * classes use the custom serializers named on them.
 */
@Serializable
data class ImplementationGuideDefinitionPageSurrogate(
    public var id: String? = null,
    public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    @Serializable(with = ImplementationGuideDefinitionPageSourceSerializer::class)
    public var source: ImplementationGuide.Definition.Page.Source? = null,
    public var name: String? = null,
    public var _name: Element? = null,
    public var title: String? = null,
    public var _title: Element? = null,
    public var generation: String? = null,
    public var _generation: Element? = null,
    public var page:
        List<
            @Serializable(with = ImplementationGuideDefinitionPageSerializer::class)
            ImplementationGuide.Definition.Page
        >? =
        null,
) {
  /**
   * name, title and generation are required. The !! operators throw NullPointerException if Url.of
   * or String.of return null, or if the raw generation code is null even when _generation is set.
   */
  public fun toModel(): ImplementationGuide.Definition.Page {
    return ImplementationGuide.Definition.Page(
        id = id,
        extension = extension.orEmpty(),
        modifierExtension = modifierExtension.orEmpty(),
        source = source,
        name = Url.of(name, _name)!!,
        title = dev.ohs.fhir.model.r5.String.of(title, _title)!!,
        generation =
            Enumeration.of(
                ImplementationGuide.GuidePageGeneration.fromCode(generation!!),
                _generation,
            ),
        page = page.orEmpty(),
    )
  }

  public companion object {
    /**
     * The generation enum is stored as its code string, and each primitive's Element comes from
     * toElement().
     */
    public fun fromModel(model: ImplementationGuide.Definition.Page):
        ImplementationGuideDefinitionPageSurrogate {
      return ImplementationGuideDefinitionPageSurrogate(
          id = model.id,
          extension = model.extension.takeUnless { it.isEmpty() },
          modifierExtension = model.modifierExtension.takeUnless { it.isEmpty() },
          source = model.source,
          name = model.name.value,
          _name = model.name.toElement(),
          title = model.title.value,
          _title = model.title.toElement(),
          generation = model.generation.value?.code,
          _generation = model.generation.toElement(),
          page = model.page.takeUnless { it.isEmpty() },
      )
    }
  }
}
