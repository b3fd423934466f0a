/*
 * Mirrors the JSON shape of a structure variant's outer bounds, where each integer's value and its
 * element metadata sit under separate keys, and converts between that flat form and the model
 * type.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Integer
import dev.ohs.fhir.model.r4.MolecularSequence
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class MolecularSequenceStructureVariantOuterSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var start: Int? = null,
  @SerialName("_start") var _start: Element? = null,
  var end: Int? = null,
  @SerialName("_end") var _end: Element? = null,
) {
  /**
   * Missing extension lists become empty lists, and Integer.of rebuilds each bound from its value
   * and its underscore-prefixed element.
   */
  fun toModel(): MolecularSequence.StructureVariant.Outer =
    MolecularSequence.StructureVariant.Outer(
      id = this.id,
      extension = this.extension.orEmpty(),
      modifierExtension = this.modifierExtension.orEmpty(),
      start = Integer.of(this.start, this._start),
      end = Integer.of(this.end, this._end),
    )

  companion object {
    // Inverse of toModel: empty lists become null, and each present bound is split back into its
    // value and its element.
    fun fromModel(
      model: MolecularSequence.StructureVariant.Outer
    ): MolecularSequenceStructureVariantOuterSurrogate =
      MolecularSequenceStructureVariantOuterSurrogate(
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
