/*
 * Converts an ImplementationGuide definition grouping between its model class and a flat
 * serializable form. The flat form splits each primitive into a raw value field and an
 * underscore-prefixed Element partner. toModel rebuilds the model and fromModel flattens it back.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.ImplementationGuide
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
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
   * The !! makes name mandatory: if String.of yields null for the name/_name pair, this throws
   * instead of building a grouping. Null extension lists become empty lists.
   */
  fun toModel(): ImplementationGuide.Definition.Grouping =
    ImplementationGuide.Definition.Grouping(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      name = dev.ohs.fhir.model.r5.String.of(name, _name)!!,
      description = Markdown.of(description, _description),
    )

  companion object {
    // Empty extension lists become null here, and toModel turns null back into an empty list, so a
    // round trip keeps them empty. A missing description leaves both description fields null.
    fun fromModel(model: ImplementationGuide.Definition.Grouping): ImplementationGuideDefinitionGroupingSurrogate =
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
