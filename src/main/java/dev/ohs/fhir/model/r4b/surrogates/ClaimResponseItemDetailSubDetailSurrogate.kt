/*
 * Converts a claim-response sub-detail between its model class and a flat serializable form, where
 * each primitive is split into a value field and an underscore-prefixed Element field. toModel
 * rebuilds the model, and fromModel flattens it. Null lists map to empty lists on the way in, and
 * empty lists map to null on the way out.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.ClaimResponse
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.PositiveInt
import kotlinx.serialization.Serializable

/** A *service* line item. */
@Serializable
public data class ClaimResponseItemDetailSubDetailSurrogate(
  /** Unique id for inter-element referencing */
  public var id: kotlin.String? = null,
  /** Additional content defined by implementations */
  public var extension: List<Extension>? = null,
  /** Extensions that cannot be ignored */
  public var modifierExtension: List<Extension>? = null,
  /** Service instance */
  public var subDetailSequence: kotlin.Int? = null,
  public var _subDetailSequence: Element? = null,
  /** Applicable note numbers */
  public var noteNumber: List<kotlin.Int?>? = null,
  public var _noteNumber: List<Element?>? = null,
  /** Adjudication details */
  public var adjudication: List<ClaimResponse.Item.Adjudication>? = null,
) {
  /**
   * The !! makes this throw if PositiveInt.of yields null for the sequence or for any note number.
   */
  public fun toModel(): ClaimResponse.Item.Detail.SubDetail = ClaimResponse.Item.Detail.SubDetail(
    id = this.id,
    extension = this.extension.orEmpty(),
    modifierExtension = this.modifierExtension.orEmpty(),
    subDetailSequence = PositiveInt.of(subDetailSequence, _subDetailSequence)!!,
    // A missing value or element list is padded with nulls to the length of the other one
    noteNumber =
      if (this.noteNumber == null && this._noteNumber == null) {
        // When both lists are present, zip stops at the shorter one, so a value list [1,2] paired
        // with a one-entry element list keeps only the note number built from 1.
        emptyList()
      } else {
        (this.noteNumber ?: List(this._noteNumber!!.size) { null })
          .zip(this._noteNumber ?: List(this.noteNumber!!.size) { null })
          .map { (value, element) -> PositiveInt.of(value, element)!! }
          .toList()
      },
    adjudication = this.adjudication.orEmpty()
  )

  /**
   * Builds a surrogate from the model for serialization.
   */
  public companion object {
    // A note-number list is kept only if one of its entries is non-null. In a kept element list,
    // null entries become Element() so that positions still line up with the values.
    public fun fromModel(model: ClaimResponse.Item.Detail.SubDetail): ClaimResponseItemDetailSubDetailSurrogate =
        ClaimResponseItemDetailSubDetailSurrogate(
      id = model.id,
      extension = model.extension.takeIf { it.isNotEmpty() },
      modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
      subDetailSequence = model.subDetailSequence.value,
      _subDetailSequence = model.subDetailSequence.toElement(),
      noteNumber = model.noteNumber.map { it.value }.toList().takeIf { it.any { it != null } },
      _noteNumber = model.noteNumber.map { it.toElement() }.takeIf { it.any { it != null } }?.map { it
          ?: Element() }?.toList(),
      adjudication = model.adjudication.takeIf { it.isNotEmpty() }
    )
  }
}
