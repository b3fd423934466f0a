/*
 * Converts a MolecularSequence.StructureVariant.Inner to and from a flat serializable form, in
 * which each integer field is split into a raw value and an underscore-prefixed Element built from
 * that same field.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.MolecularSequence
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class MolecularSequenceStructureVariantInnerSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var start: Int? = null,
  var _start: Element? = null,
  var end: Int? = null,
  var _end: Element? = null,
) {
  companion object {
    /**
     * Empty extension lists become null here, and toModel turns null back into an empty list, so
     * an empty list comes through a round trip unchanged.
     */
    fun fromModel(model: MolecularSequence.StructureVariant.Inner): MolecularSequenceStructureVariantInnerSurrogate {
      return MolecularSequenceStructureVariantInnerSurrogate(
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

  /**
   * Each Integer is rebuilt from its value and its underscore Element together, the pair that
   * fromModel took from one model field.
   */
  fun toModel(): MolecularSequence.StructureVariant.Inner = MolecularSequence.StructureVariant.Inner(
    id = id,
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    start = dev.ohs.fhir.model.r4.Integer.of(start, _start),
    end = dev.ohs.fhir.model.r4.Integer.of(end, _end),
  )
}
