/*
 * Converts a medicinal product name part between its serialized shape and the model type, with
 * toModel and fromModel as inverses; the part value and its element data travel as separate part
 * and _part fields.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.MedicinalProductDefinition
import kotlinx.serialization.Serializable

@Serializable
internal data class MedicinalProductDefinitionNamePartSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var part: String? = null,
  var _part: Element? = null,
  var type: CodeableConcept,
) {
  /**
   * Null extension lists become empty lists, and the !! throws a NullPointerException if String.of
   * returns null for the part and _part pair.
   */
  fun toModel() =
    MedicinalProductDefinition.Name.Part(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      part = dev.ohs.fhir.model.r5.String.of(part, _part)!!,
      type = type,
    )

  companion object {
    // Empty extension lists are stored as null, and toModel turns them back into empty lists.
    fun fromModel(model: MedicinalProductDefinition.Name.Part) =
      MedicinalProductDefinitionNamePartSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        part = model.part.value,
        _part = model.part.toElement(),
        type = model.type,
      )
  }
}
