/*
 * Maps MolecularSequence.Relative.Edit to a flat serializable form and back. Each Integer and
 * String primitive is paired with an underscore Element field, and each extension list is held as
 * null when empty.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Integer
import dev.ohs.fhir.model.r5.MolecularSequence
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * start and end are kotlin Int, so decoded numbers must fit that 32-bit range. Each value and its
 * Element are separate properties, so either half may arrive without the other.
 */
@Serializable
internal data class MolecularSequenceRelativeEditSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var start: Int? = null,
  var _start: Element? = null,
  var end: Int? = null,
  var _end: Element? = null,
  var replacementSequence: String? = null,
  var _replacementSequence: Element? = null,
  var replacedSequence: String? = null,
  var _replacedSequence: Element? = null,
) {
  /**
   * The model's String type is written with its full package name because the bare String here is
   * kotlin.String, which the surrogate's own fields use. Null extension lists become empty lists.
   */
  fun toModel(): MolecularSequence.Relative.Edit =
    MolecularSequence.Relative.Edit(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      start = Integer.of(start, _start),
      end = Integer.of(end, _end),
      replacementSequence = dev.ohs.fhir.model.r5.String.of(replacementSequence, _replacementSequence),
      replacedSequence = dev.ohs.fhir.model.r5.String.of(replacedSequence, _replacedSequence),
    )

  companion object {
    // Safe calls leave both halves of a primitive null when the model field is absent. An empty
    // extension or modifierExtension list becomes null, the same as an absent one.
    fun fromModel(model: MolecularSequence.Relative.Edit): MolecularSequenceRelativeEditSurrogate =
      MolecularSequenceRelativeEditSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        start = model.start?.value,
        _start = model.start?.toElement(),
        end = model.end?.value,
        _end = model.end?.toElement(),
        replacementSequence = model.replacementSequence?.value,
        _replacementSequence = model.replacementSequence?.toElement(),
        replacedSequence = model.replacedSequence?.value,
        _replacedSequence = model.replacedSequence?.toElement(),
      )
  }
}
