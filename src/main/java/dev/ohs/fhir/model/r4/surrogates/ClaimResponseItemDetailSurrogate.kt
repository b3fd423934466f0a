/*
 * Converts a claim response item detail between its model form and a flat serializable form, in
 * which each positive-int field is split into a plain value and a paired Element. toModel rebuilds
 * the Detail and turns absent lists into empty ones, while fromModel turns empty lists into null.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.ClaimResponse.Item.Adjudication
import dev.ohs.fhir.model.r4.ClaimResponse.Item.Detail
import dev.ohs.fhir.model.r4.ClaimResponse.Item.Detail.SubDetail
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.PositiveInt
import dev.ohs.fhir.model.r4.serializers.ClaimResponseItemAdjudicationSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimResponseItemDetailSubDetailSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ClaimResponseItemDetailSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var detailSequence: Int? = null,
  var _detailSequence: Element? = null,
  var noteNumber: List<Int?>? = null,
  var _noteNumber: List<Element?>? = null,
  var adjudication:
    List<@Serializable(ClaimResponseItemAdjudicationSerializer::class) Adjudication>? = null,
  var subDetail: List<@Serializable(ClaimResponseItemDetailSubDetailSerializer::class) SubDetail>? =
    null,
) {
  /**
   * detailSequence is required, so a null result from PositiveInt.of raises NullPointerException.
   * If only one noteNumber list is present, the other side is padded with nulls of the same
   * length. For example, [1, 2] with no elements pairs as (1, null) and (2, null). When both lists
   * are present, zip stops at the shorter one.
   */
  fun toModel(): Detail =
    Detail(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      detailSequence = PositiveInt.of(detailSequence, _detailSequence)!!,
      noteNumber =
        if (noteNumber != null || _noteNumber != null) {
          (noteNumber ?: List(_noteNumber!!.size) { null })
            .zip(_noteNumber ?: List(noteNumber!!.size) { null })
            .map { (value, element) -> PositiveInt.of(value, element)!! }
            .toList()
        } else listOf(),
      adjudication = adjudication.orEmpty(),
      subDetail = subDetail.orEmpty(),
    )

  companion object {
    // Each noteNumber list is kept only when at least one entry is non-null.
    fun fromModel(model: Detail): ClaimResponseItemDetailSurrogate =
      ClaimResponseItemDetailSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        detailSequence = model.detailSequence.value,
        _detailSequence = model.detailSequence.toElement(),
        noteNumber = model.noteNumber.map { it.value }.toList().takeIf { it.any { it != null } },
        _noteNumber =
          model.noteNumber.map { it.toElement() }.takeIf { it.any { it != null } }?.map {
            // Null element gaps become empty Elements so that positions stay aligned with the
            // values list.
            it ?: Element()
          },
        adjudication = model.adjudication.takeIf { it.isNotEmpty() },
        subDetail = model.subDetail.takeIf { it.isNotEmpty() },
      )
  }
}
