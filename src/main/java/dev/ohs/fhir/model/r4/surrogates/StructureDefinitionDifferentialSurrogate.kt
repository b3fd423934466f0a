/*
 * Converts StructureDefinition.Differential to and from a serializable form that holds an id, the
 * extensions and the ElementDefinition list. Each ElementDefinition is encoded through
 * ElementDefinitionSerializer.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.ElementDefinition
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.StructureDefinition
import dev.ohs.fhir.model.r4.serializers.ElementDefinitionSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class StructureDefinitionDifferentialSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var element: List<@Serializable(with = ElementDefinitionSerializer::class) ElementDefinition>? = null,
) {
  /**
   * orEmpty turns each absent list into an empty one, so the model never receives a null list.
   */
  fun toModel(): StructureDefinition.Differential =
    StructureDefinition.Differential(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      element = element.orEmpty(),
    )

  companion object {
    // Each empty model list becomes null, which reverses the orEmpty in toModel.
    fun fromModel(model: StructureDefinition.Differential): StructureDefinitionDifferentialSurrogate =
      StructureDefinitionDifferentialSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        element = model.element.takeIf { it.isNotEmpty() },
      )
  }
}
