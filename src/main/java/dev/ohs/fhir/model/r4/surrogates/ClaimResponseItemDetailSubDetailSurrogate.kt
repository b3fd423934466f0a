/*
 * Maps a claim-response sub-detail between the domain model and a serializable surrogate, with
 * toModel and fromModel as the two directions. The repeating noteNumber primitive is split into a
 * list of raw Ints and a parallel list of Element sidecars that are matched by position.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.ClaimResponse
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.PositiveInt
import dev.ohs.fhir.model.r4.serializers.ClaimResponseItemAdjudicationSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ClaimResponseItemDetailSubDetailSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var subDetailSequence: Int? = null,
  var _subDetailSequence: Element? = null,
  var noteNumber: List<Int?>? = null,
  var _noteNumber: List<Element?>? = null,
  var adjudication: List<@Serializable(with = ClaimResponseItemAdjudicationSerializer::class) ClaimResponse.Item.Adjudication>? = null,
) {
  /**
   * toModel pads whichever note list is null with nulls to the other's length, pairs the two lists
   * by index, and drops each pair for which PositiveInt.of returns null. For example, noteNumber
   * [1, null, 3] with no sidecars gives the pairs (1, null), (null, null) and (3, null). When both
   * lists are present with different lengths, zip stops at the shorter one. The !! on
   * subDetailSequence throws NullPointerException whenever PositiveInt.of returns null.
   */
  fun toModel(): ClaimResponse.Item.Detail.SubDetail =
    ClaimResponse.Item.Detail.SubDetail(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      subDetailSequence = PositiveInt.of(subDetailSequence, _subDetailSequence)!!,
      noteNumber = if (noteNumber == null && _noteNumber == null) emptyList() else (noteNumber ?: List(_noteNumber!!.size) { null }).zip(_noteNumber ?: List(noteNumber!!.size) { null }).mapNotNull { (v, e) -> PositiveInt.of(v, e) },
      adjudication = adjudication.orEmpty(),
    )

  companion object {
    fun fromModel(model: ClaimResponse.Item.Detail.SubDetail): ClaimResponseItemDetailSubDetailSurrogate =
      ClaimResponseItemDetailSubDetailSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        subDetailSequence = model.subDetailSequence.value,
        _subDetailSequence = model.subDetailSequence.toElement(),
        noteNumber = model.noteNumber.map { it.value }.takeIf { it.any { v -> v != null } },
        _noteNumber = model.noteNumber.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        adjudication = model.adjudication.takeIf { it.isNotEmpty() },
      )
  }
}
