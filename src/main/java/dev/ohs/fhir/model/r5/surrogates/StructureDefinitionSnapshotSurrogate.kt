/*
 * Converts a StructureDefinition snapshot between this serializable form, whose lists may be null,
 * and the model, whose lists are never null; toModel and fromModel map null and empty lists onto
 * each other.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.ElementDefinition
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.StructureDefinition
import kotlinx.serialization.Serializable

@Serializable
data class StructureDefinitionSnapshotSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var element: List<ElementDefinition>? = null,
) {
  /**
   * Each null list becomes an empty list, while id passes through unchanged, including when it is
   * null.
   */
  fun toModel(): StructureDefinition.Snapshot {
    return StructureDefinition.Snapshot(
      id = this.id,
      extension = this.extension ?: listOf(),
      modifierExtension = this.modifierExtension ?: listOf(),
      element = this.element ?: listOf()
    )
  }

  companion object {
    /**
     * Each empty list becomes null, so a list that was missing and a list that was empty both come
     * back as null.
     */
    fun fromModel(model: StructureDefinition.Snapshot): StructureDefinitionSnapshotSurrogate {
      return StructureDefinitionSnapshotSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        element = model.element.ifEmpty { null },
      )
    }
  }
}
