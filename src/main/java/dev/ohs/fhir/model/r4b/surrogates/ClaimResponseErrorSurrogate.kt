/*
 * Maps a claim response error between the domain model and a flat kotlinx-serializable shape. Each
 * sequence number is split into a raw Int and an underscore-prefixed Element, following the FHIR
 * JSON split of a primitive's value from its id and extensions. toModel rejoins each pair and
 * fromModel splits it.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.ClaimResponse
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.PositiveInt
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * code is the only field without a default, so decoding fails when it is absent, while every other
 * field may be missing.
 */
@Serializable
data class ClaimResponseErrorSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var itemSequence: Int? = null,
  var _itemSequence: Element? = null,
  var detailSequence: Int? = null,
  var _detailSequence: Element? = null,
  var subDetailSequence: Int? = null,
  var _subDetailSequence: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var code: CodeableConcept,
) {
  /**
   * Null extension lists become empty lists, and PositiveInt.of rebuilds each sequence from its
   * value and its Element.
   */
  fun toModel(): ClaimResponse.Error =
    ClaimResponse.Error(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      itemSequence = PositiveInt.of(itemSequence, _itemSequence),
      detailSequence = PositiveInt.of(detailSequence, _detailSequence),
      subDetailSequence = PositiveInt.of(subDetailSequence, _subDetailSequence),
      code = code,
    )

  companion object {
    // A null sequence sets both its value field and its Element field to null.
    fun fromModel(model: ClaimResponse.Error) =
      ClaimResponseErrorSurrogate(
        id = model.id,
        // Empty lists are stored as null
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        itemSequence = model.itemSequence?.value,
        _itemSequence = model.itemSequence?.toElement(),
        detailSequence = model.detailSequence?.value,
        _detailSequence = model.detailSequence?.toElement(),
        subDetailSequence = model.subDetailSequence?.value,
        _subDetailSequence = model.subDetailSequence?.toElement(),
        code = model.code,
      )
  }
}
