/*
 * Converts a StructureDefinition.Snapshot to and from a serializable flat form, where an empty
 * list in the model is stored as null and null is read back as an empty list.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.ElementDefinition
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.StructureDefinition
import kotlinx.serialization.Serializable

@Serializable
internal data class StructureDefinitionSnapshotSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var element: List<ElementDefinition>? = null,
) {
  internal companion object {
    /**
     * An empty list becomes null, so empty and absent lists look the same in serialized form.
     */
    fun fromModel(
      model: StructureDefinition.Snapshot,
    ) = with(model) {
      StructureDefinitionSnapshotSurrogate(
        id = id,
        extension = extension.takeIf { it.isNotEmpty() },
        modifierExtension = modifierExtension.takeIf { it.isNotEmpty() },
        element = element.takeIf { it.isNotEmpty() },
      )
    }
  }

  /**
   * Each null list becomes an empty list, so a round trip keeps element and extension contents
   * while id passes through unchanged.
   */
  fun toModel() = StructureDefinition.Snapshot(
    id = id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    element = element.orEmpty(),
  )
}
