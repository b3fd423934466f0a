/*
 * Converts a claim response item detail between its model class and a flat serializable form,
 * where each primitive field is split into a raw value and an underscore-prefixed Element. toModel
 * rebuilds the model and turns absent lists into empty ones, while fromModel turns empty lists
 * into null.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.ClaimResponse
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.PositiveInt
import dev.ohs.fhir.model.r4b.serializers.ClaimResponseItemAdjudicationSerializer
import dev.ohs.fhir.model.r4b.serializers.ClaimResponseItemDetailSubDetailSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ClaimResponseItemDetailSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var detailSequence: Int? = null,
  var _detailSequence: Element? = null,
  var noteNumber: List<Int?>? = null,
  var _noteNumber: List<Element?>? = null,
  var adjudication:
    List<
      @Serializable(with = ClaimResponseItemAdjudicationSerializer::class)
      ClaimResponse.Item.Adjudication
    >? =
    null,
  var subDetail:
    List<
      @Serializable(with = ClaimResponseItemDetailSubDetailSerializer::class)
      ClaimResponse.Item.Detail.SubDetail
    >? =
    null,
) {
  /**
   * The !! on detailSequence throws whenever PositiveInt.of yields null for the value and Element
   * pair.
   */
  fun toModel() =
    ClaimResponse.Item.Detail(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      detailSequence = PositiveInt.of(detailSequence, _detailSequence)!!,
      noteNumber =
        when (noteNumber == null && _noteNumber == null) {
          // Otherwise a missing list is padded with nulls to the other's size and the two are
          // zipped pairwise, so values [1, 2] with no elements give (1, null) and (2, null);
          // unequal lengths truncate to the shorter.
          true -> emptyList()
          else ->
            (noteNumber ?: List(_noteNumber!!.size) { null }).zip(
              _noteNumber ?: List(noteNumber!!.size) { null },
            ) { value, element -> PositiveInt.of(value, element)!! }
        },
      adjudication = adjudication.orEmpty(),
      subDetail = subDetail.orEmpty(),
    )

  companion object {
    // Any null Element in the note list is replaced with an empty Element(), so each entry keeps
    // the same index as its value.
    fun fromModel(model: ClaimResponse.Item.Detail) =
      ClaimResponseItemDetailSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        detailSequence = model.detailSequence.value,
        _detailSequence = model.detailSequence.toElement(),
        noteNumber = model.noteNumber.map { it.value }.let {
          // Because all() is true on an empty list, an empty noteNumber also serializes as null.
          when (it.all { it == null }) {
            true -> null
            else -> it
          }
        },
        _noteNumber =
          model.noteNumber
            .map { it.toElement() }
            .takeUnless { it.all { it == null } }
            ?.let { list -> list.map { it ?: Element() } },
        adjudication = model.adjudication.ifEmpty { null },
        subDetail = model.subDetail.ifEmpty { null },
      )
  }
}
