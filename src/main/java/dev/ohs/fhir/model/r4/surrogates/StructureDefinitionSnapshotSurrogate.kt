/*
 * Converts a structure definition snapshot between its model type and this serializable form,
 * where a missing list is null rather than empty.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.ElementDefinition
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.StructureDefinition
import kotlinx.serialization.Serializable

@Serializable
data class StructureDefinitionSnapshotSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var element: List<ElementDefinition>? = null
) {
  /**
   * Each null list becomes an empty list; id passes through, so a null id stays null.
   */
  fun toModel() =
    StructureDefinition.Snapshot(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      element = element ?: emptyList(),
    )

  companion object {
    // Each empty list becomes null, so a round trip turns an empty list into null and back to
    // empty.
    fun fromModel(model: StructureDefinition.Snapshot) =
      StructureDefinitionSnapshotSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        element = model.element.ifEmpty { null },
      )
  }
}
