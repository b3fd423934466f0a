/*
 * Converts a ClaimResponse.Item to and from a flat serializable form in which each primitive value
 * and its element metadata (the underscore-prefixed fields) are kept as separate parallel
 * properties. toModel joins each value with its element into a PositiveInt, and fromModel splits
 * them apart again.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.ClaimResponse
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.PositiveInt
import kotlinx.serialization.Serializable

/** One or more items for which adjudication has been performed. */
@Serializable
public data class ClaimResponseItemSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  /** Sequence number of this item entry. */
  var itemSequence: Int? = null,
  var _itemSequence: Element? = null,
  /** Trace number for tracking the item claim. */
  var traceNumber: List<Identifier>? = null,
  /** Source or Applicable Footnote Numbers. */
  var noteNumber: List<Int?>? = null,
  var _noteNumber: List<Element?>? = null,
  /** Information on status of adjudication. */
  var reviewOutcome: ClaimResponse.Item.ReviewOutcome? = null,
  /** Adjudication for a claim line. */
  var adjudication: List<ClaimResponse.Item.Adjudication>? = null,
  /** Detail-level adjudication information. */
  var detail: List<ClaimResponse.Item.Detail>? = null,
) {
  public fun toModel(): ClaimResponse.Item {
    return ClaimResponse.Item(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      itemSequence = PositiveInt.of(value = itemSequence, element = _itemSequence)!!,
      traceNumber = traceNumber.orEmpty(),
      noteNumber =
        if (noteNumber == null && _noteNumber == null) {
          // Neither the values nor the elements are present, so there are no note numbers.
          emptyList()
        } else {
          // If one of the two lists is missing, it is replaced by nulls of the other list's length
          // so that zip still pairs every entry; for example, noteNumber [1, 2] with no
          // _noteNumber gives the pairs (1, null) and (2, null).
          val noteNumberPrimitives = noteNumber ?: _noteNumber!!.map { null }
          val noteNumberElements = _noteNumber ?: noteNumber!!.map { null }
          // zip stops at the shorter list, so entries beyond the length of the shorter list are
          // dropped.
          noteNumberPrimitives.zip(noteNumberElements) { value, element ->
            PositiveInt.of(value = value, element = element)!!
          }
        },
      reviewOutcome = reviewOutcome,
      adjudication = adjudication.orEmpty(),
      detail = detail.orEmpty(),
    )
  }

  public companion object {
    /**
     * Empty lists become null so they are left out when serialized.
     */
    public fun fromModel(model: ClaimResponse.Item): ClaimResponseItemSurrogate {
      return ClaimResponseItemSurrogate(
        id = model.id,
        extension = model.extension.takeUnless { it.isEmpty() },
        modifierExtension = model.modifierExtension.takeUnless { it.isEmpty() },
        itemSequence = model.itemSequence.value,
        _itemSequence = model.itemSequence.toElement(),
        traceNumber = model.traceNumber.takeUnless { it.isEmpty() },
        noteNumber =
          model.noteNumber.map { it.value }.takeUnless { noteNumber -> noteNumber.all { it == null } },
        _noteNumber =
          model.noteNumber
            .map { it.toElement() }
            .takeUnless { elements -> elements.all { it == null } }
            ?.map { it ?: Element() },
        reviewOutcome = model.reviewOutcome,
        adjudication = model.adjudication.takeUnless { it.isEmpty() },
        detail = model.detail.takeUnless { it.isEmpty() },
      )
    }
  }
}
