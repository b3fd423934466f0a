/*
 * Converts a structure variant's outer bounds between the model class and a flat serializable
 * form, where each integer bound is split into its raw value and a companion Element.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Integer
import dev.ohs.fhir.model.r4b.MolecularSequence
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class MolecularSequenceStructureVariantOuterSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var start: Int? = null,
  var _start: Element? = null,
  var end: Int? = null,
  var _end: Element? = null,
) {
  /**
   * Absent extension lists become empty lists, and Integer.of rebuilds each bound from its value
   * paired with its underscore-prefixed Element.
   */
  fun toModel(): MolecularSequence.StructureVariant.Outer {
    return MolecularSequence.StructureVariant.Outer(
      id,
      extension ?: emptyList(),
      modifierExtension ?: emptyList(),
      Integer.of(start, _start),
      Integer.of(end, _end),
    )
  }

  companion object {
    /**
     * Empty extension lists are stored as null, which toModel turns back into empty lists; a
     * missing bound leaves both its value and its Element null.
     */
    fun fromModel(model: MolecularSequence.StructureVariant.Outer) =
      MolecularSequenceStructureVariantOuterSurrogate(
        id = model.id,
        extension = model.extension.takeIf(List<Extension?>::isNotEmpty),
        modifierExtension = model.modifierExtension.takeIf(List<Extension?>::isNotEmpty),
        start = model.start?.value,
        _start = model.start?.toElement(),
        end = model.end?.value,
        _end = model.end?.toElement(),
      )
  }
}
