/*
 * Converts a structure definition's differential between its serializable form, whose lists are
 * nullable and default to null, and the model form with non-null lists; toModel turns null into
 * empty and fromModel turns empty into null.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.ElementDefinition
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.StructureDefinition
import kotlinx.serialization.Serializable

@Serializable
data class StructureDefinitionDifferentialSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var element: List<ElementDefinition>? = null
) {

  /**
   * An absent list becomes empty, so a differential with no element field yields an empty element
   * list.
   */
  fun toModel() =
    StructureDefinition.Differential(
      id = this.id,
      extension = this.extension ?: listOf(),
      modifierExtension = this.modifierExtension ?: listOf(),
      element = this.element ?: listOf()
    )

  companion object {
    fun fromModel(model: StructureDefinition.Differential): StructureDefinitionDifferentialSurrogate {
      return StructureDefinitionDifferentialSurrogate(
        id = model.id,
        extension = if (model.extension.isEmpty()) null else model.extension,
        modifierExtension = if (model.modifierExtension.isEmpty()) null else model.modifierExtension,
        element = if (model.element.isEmpty()) null else model.element
      )
    }
  }
}
