/*
 * Converts a structure-variant inner range between this serializable form and the
 * MolecularSequence model, in both directions. Each position is stored as a plain Int plus a
 * companion Element field.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.MolecularSequence
import kotlinx.serialization.Serializable

@Serializable
data class MolecularSequenceStructureVariantInnerSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  /**
   * Start position of the variant on the  molecular sequence.
   */
  var start: Int? = null,
  var _start: Element? = null,
  /**
   * End position of the variant on the molecular sequence.
   */
  var end: Int? = null,
  var _end: Element? = null,
) {
  /**
   * Null extension lists become empty lists. Integer.of pairs each Int with its
   * underscore-prefixed Element.
   */
  fun toModel() = MolecularSequence.StructureVariant.Inner(
    id = id,
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    start = dev.ohs.fhir.model.r4b.Integer.of(start, _start),
    end = dev.ohs.fhir.model.r4b.Integer.of(end, _end)
  )

  companion object {
    // Empty lists become null, so toModel turns them back into empty lists. A null start or end
    // leaves both of its fields null.
    fun fromModel(model: MolecularSequence.StructureVariant.Inner) =
      MolecularSequenceStructureVariantInnerSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        start = model.start?.value,
        _start = model.start?.toElement(),
        end = model.end?.value,
        _end = model.end?.toElement(),
      )
  }
}
