/*
 * Bridges a structure definition's differential between its serialized shape, where absent lists
 * are null, and the model, where lists are always non-null; toModel and fromModel are inverses up
 * to treating null and empty lists alike.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.ElementDefinition
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.StructureDefinition
import dev.ohs.fhir.model.r4b.serializers.ElementDefinitionSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class StructureDefinitionDifferentialSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var element: List<@Serializable(ElementDefinitionSerializer::class) ElementDefinition>? = null
) {
  /**
   * Null lists become empty lists, so a differential decoded without "element" yields an empty
   * element list.
   */
  fun toModel(): StructureDefinition.Differential =
    StructureDefinition.Differential(
      id,
      extension.orEmpty(),
      modifierExtension.orEmpty(),
      element.orEmpty()
    )
  companion object {
    // Empty lists map to null, the field default, so an empty model list and a missing field
    // serialize alike.
    fun fromModel(model: StructureDefinition.Differential): StructureDefinitionDifferentialSurrogate =
      StructureDefinitionDifferentialSurrogate(
        model.id,
        model.extension.takeIf { it.isNotEmpty() },
        model.modifierExtension.takeIf { it.isNotEmpty() },
        model.element.takeIf { it.isNotEmpty() },
      )
  }
}
