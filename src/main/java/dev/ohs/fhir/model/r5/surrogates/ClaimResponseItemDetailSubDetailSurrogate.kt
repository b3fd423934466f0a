/*
 * Converts a claim-response sub-detail between its model form and a flat serializable form, where
 * each primitive value sits beside an underscore-named field holding its Element. toModel rebuilds
 * the model and turns null lists into empty ones, while fromModel turns empty lists into null.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.ClaimResponse
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.PositiveInt
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a decoded object may lack any of them.
 */
@Serializable
internal data class ClaimResponseItemDetailSubDetailSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var subDetailSequence: Int? = null,
  var _subDetailSequence: Element? = null,
  var traceNumber: List<Identifier>? = null,
  var noteNumber: List<Int?>? = null,
  var _noteNumber: List<Element?>? = null,
  var reviewOutcome: ClaimResponse.Item.ReviewOutcome? = null,
  var adjudication: List<ClaimResponse.Item.Adjudication>? = null,
) {
  /**
   * Throws if PositiveInt.of gives null for the sequence or for any note number; when both note
   * lists are present, zip keeps only as many pairs as the shorter list has.
   */
  fun toModel() =
    ClaimResponse.Item.Detail.SubDetail(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      subDetailSequence = PositiveInt.of(subDetailSequence, _subDetailSequence)!!,
      traceNumber = traceNumber.orEmpty(),
      noteNumber =
        if (noteNumber == null && _noteNumber == null) emptyList()
        else {
          // A missing side is padded with nulls so values and elements pair up by index
          (noteNumber ?: List(_noteNumber!!.size) { null })
            .zip(_noteNumber ?: List(noteNumber!!.size) { null })
            .map { (number, element) -> PositiveInt.of(number, element)!! }
            .toList()
        },
      reviewOutcome = reviewOutcome,
      adjudication = adjudication.orEmpty(),
    )

  companion object {
    // A note list becomes null when all its entries are null; otherwise missing elements become
    // empty Element instances, so values [1, 2] with elements [null, e] give _noteNumber
    // [Element(), e].
    fun fromModel(model: ClaimResponse.Item.Detail.SubDetail) =
      ClaimResponseItemDetailSubDetailSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        subDetailSequence = model.subDetailSequence.value,
        _subDetailSequence = model.subDetailSequence.toElement(),
        traceNumber = model.traceNumber.ifEmpty { null },
        noteNumber = model.noteNumber.map { it.value }.toList().run { if (all { it == null }) null else this },
        _noteNumber = model.noteNumber.map { it.toElement() }.run { if (all { it == null }) null else map { it ?: Element() }.toList() },
        reviewOutcome = model.reviewOutcome,
        adjudication = model.adjudication.ifEmpty { null },
      )
  }
}
