/*
 * Converts a ClaimResponse item between its model form and a flat serializable shape in which each
 * PositiveInt is split into a raw Int and a separate Element. toModel pairs each value with its
 * Element to rebuild PositiveInt, and fromModel splits them apart again. Empty lists become null
 * on the way out and become empty lists on the way back.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.ClaimResponse
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.PositiveInt
import kotlinx.serialization.Serializable

/**
 * Each underscore field holds the Element that goes with the primitive of the same name.
 */
@Serializable
internal data class ClaimResponseItemSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var itemSequence: Int? = null,
  var _itemSequence: Element? = null,
  var noteNumber: List<Int?>? = null,
  var _noteNumber: List<Element?>? = null,
  var adjudication: List<ClaimResponse.Item.Adjudication>? = null,
  var detail: List<ClaimResponse.Item.Detail>? = null,
) {
  /**
   * A null result from PositiveInt.of hits !! and throws NullPointerException.
   */
  fun toModel(): ClaimResponse.Item {
    return ClaimResponse.Item(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      itemSequence = PositiveInt.of(value = itemSequence, element = _itemSequence)!!,
      noteNumber =
        if (noteNumber == null && _noteNumber == null) {
          // Otherwise zip pairs values and elements by index and stops at the shorter list, so
          // values [1, 2] with a one-entry element list give a single note.
          emptyList()
        } else {
          // Pad the missing side with nulls so values and elements line up by index
          (noteNumber ?: _noteNumber!!.map { null })
            .zip(
              (_noteNumber ?: noteNumber!!.map { null }),
            ) { value, element ->
              PositiveInt.of(value = value, element = element)!!
            }
            .toList()
        },
      adjudication = adjudication.orEmpty(),
      detail = detail.orEmpty(),
    )
  }

  companion object {
    /**
     * Element entries that are null become Element() so positions stay aligned, for example [null,
     * e] becomes [Element(), e]. Either list becomes null when every entry in it is null.
     */
    fun fromModel(model: ClaimResponse.Item): ClaimResponseItemSurrogate {
      return ClaimResponseItemSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        itemSequence = model.itemSequence.value,
        _itemSequence = model.itemSequence.toElement(),
        noteNumber = model.noteNumber.map { it.value }.toList().takeUnless { l -> l.all { it == null } },
        _noteNumber =
          model.noteNumber
            .map { it.toElement() }
            .takeUnless { l -> l.all { it == null } }
            ?.map { it ?: Element() }
            ?.toList(),
        adjudication = model.adjudication.ifEmpty { null },
        detail = model.detail.ifEmpty { null },
      )
    }
  }
}
