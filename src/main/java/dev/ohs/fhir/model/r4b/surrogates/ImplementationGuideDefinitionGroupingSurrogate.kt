/*
 * Converts an implementation guide grouping between its model type and a flat serializable form,
 * in which each string is split into a plain value field and an underscore-prefixed Element field
 * passed to or taken from the model.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.ImplementationGuide
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ImplementationGuideDefinitionGroupingSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var name: String? = null,
  var _name: Element? = null,
  var description: String? = null,
  var _description: Element? = null,
) {
  /**
   * Missing extension lists become empty lists; name is required, so the !! throws if String.of
   * returns null for the name and _name pair, while description may stay null.
   */
  fun toModel(): ImplementationGuide.Definition.Grouping =
    ImplementationGuide.Definition.Grouping(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      name = dev.ohs.fhir.model.r4b.String.of(name, _name)!!,
      description = dev.ohs.fhir.model.r4b.String.of(description, _description),
    )

  companion object {
    fun fromModel(model: ImplementationGuide.Definition.Grouping) =
      ImplementationGuideDefinitionGroupingSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        name = model.name.value,
        _name = model.name.toElement(),
        description = model.description?.value,
        _description = model.description?.toElement(),
      )
  }
}
