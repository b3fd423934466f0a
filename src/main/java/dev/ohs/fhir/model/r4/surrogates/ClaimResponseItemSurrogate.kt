/*
 * Converts a claim response item between its serialized shape and the model class. Each primitive
 * arrives as a raw value plus an underscore-prefixed Element sibling holding its id and
 * extensions. toModel merges each pair into a PositiveInt and turns absent lists into empty lists.
 * fromModel splits the pairs apart again and drops empty lists as null so that they are left out
 * of the output.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.ClaimResponse
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.PositiveInt
import dev.ohs.fhir.model.r4.serializers.ClaimResponseItemAdjudicationSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimResponseItemDetailSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ClaimResponseItemSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var itemSequence: Int? = null,
  var _itemSequence: Element? = null,
  var noteNumber: List<Int?>? = null,
  var _noteNumber: List<Element?>? = null,
  var adjudication:
    List<
      @Serializable(with = ClaimResponseItemAdjudicationSerializer::class) ClaimResponse.Item.Adjudication
    >? =
    null,
  var detail:
    List<@Serializable(with = ClaimResponseItemDetailSerializer::class) ClaimResponse.Item.Detail>? =
    null,
) {
  /**
   * The !! on itemSequence throws a NullPointerException whenever PositiveInt.of yields null for
   * the pair, so a decoded item must carry that field.
   */
  fun toModel() = ClaimResponse.Item(
    id = this.id,
    extension = this.extension ?: emptyList(),
    modifierExtension = this.modifierExtension ?: emptyList(),
    itemSequence = PositiveInt.of(itemSequence, _itemSequence)!!,
    noteNumber = if (this.noteNumber == null && _noteNumber == null) emptyList() else {
      // Pad the missing side with nulls so values and elements pair up by index
      val valueList = this.noteNumber ?: List(_noteNumber!!.size) { null }
      val elementList = _noteNumber ?: List(this.noteNumber!!.size) { null }
      // zip stops at the shorter list, so values [1, 2, 3] paired with elements [e1] produce a
      // single note number.
      valueList.zip(elementList).map {
        PositiveInt.of(it.first, it.second)!!
      }.toList()
    },
    adjudication = this.adjudication ?: emptyList(),
    detail = this.detail ?: emptyList(),
  )

  companion object {
    // A note-number side that is entirely null becomes null and is omitted. Otherwise, null
    // entries in _noteNumber are replaced by an empty Element() so they stay aligned by index with
    // noteNumber.
    fun fromModel(model: ClaimResponse.Item) = ClaimResponseItemSurrogate(
      id = model.id,
      extension = model.extension.takeIf { it.isNotEmpty() },
      modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
      itemSequence = model.itemSequence.value,
      _itemSequence = model.itemSequence.toElement(),
      noteNumber = model.noteNumber.map { it.value }.toList().takeUnless { it.all { element -> element == null } },
      _noteNumber = model.noteNumber.map { it.toElement() }.takeUnless { it.all { element -> element == null } }?.map { it ?: Element() }?.toList(),
      adjudication = model.adjudication.takeIf { it.isNotEmpty() },
      detail = model.detail.takeIf { it.isNotEmpty() },
    )
  }
}
