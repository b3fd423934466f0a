/*
 * Converts a claim-response add-item detail between the domain model and a flat form that
 * kotlinx.serialization can encode. The primitive fields factor and noteNumber are split into a
 * value part and an underscore-prefixed Element part. fromModel performs this split and toModel
 * merges the two parts back together. Empty lists are written as null and read back through
 * orEmpty, so an absent list and an empty list give the same model.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.ClaimResponse.AddItem
import dev.ohs.fhir.model.r4b.ClaimResponse.AddItem.Detail.SubDetail
import dev.ohs.fhir.model.r4b.ClaimResponse.Item
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Decimal
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Money
import dev.ohs.fhir.model.r4b.PositiveInt
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.serializers.ClaimResponseAddItemDetailSubDetailSerializer
import dev.ohs.fhir.model.r4b.serializers.ClaimResponseItemAdjudicationSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.MoneySerializer
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

/**
 * productOrService is the only property without a default, so decoding requires it while every
 * other property may be missing.
 */
@Serializable
internal data class ClaimResponseAddItemDetailSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var productOrService: CodeableConcept,
  var modifier: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? =
    null,
  @Serializable(with = QuantitySerializer::class)
  var quantity: Quantity? = null,
  @Serializable(with = MoneySerializer::class)
  var unitPrice: Money? = null,
  @Serializable(with = DoubleSerializer::class)
  var factor: Double? = null,
  var _factor: Element? = null,
  @Serializable(with = MoneySerializer::class)
  var net: Money? = null,
  var noteNumber: List<Int?>? = null,
  var _noteNumber: List<Element?>? = null,
  var adjudication:
    List<@Serializable(with = ClaimResponseItemAdjudicationSerializer::class) Item.Adjudication>? =
    null,
  var subDetail:
    List<@Serializable(with = ClaimResponseAddItemDetailSubDetailSerializer::class) SubDetail>? =
    null,
) {

  /**
   * Every nullable list becomes an empty list, and factor and noteNumber are rebuilt from their
   * value and Element halves.
   */
  fun toModel(): AddItem.Detail {
    val factorDecimal = Decimal.of(factor, _factor)
    // Pair each value with its element, padding a missing side with nulls.
    val noteNumbers =
      if (noteNumber == null && _noteNumber == null) emptyList()
      else {
        // The both-null case returns earlier, so the !! here and on the next line cannot fail; the
        // missing side becomes nulls of the other side's length.
        val values = noteNumber ?: List(_noteNumber!!.size) { null }
        val extensions = _noteNumber ?: List(noteNumber!!.size) { null }
        // zip stops at the shorter list, so with three values and two elements only two note
        // numbers are built.
        values.zip(extensions).map { (v, e) -> PositiveInt.of(v, e)!! }
      }
    return AddItem.Detail(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      productOrService = productOrService,
      modifier = modifier.orEmpty(),
      quantity = quantity,
      unitPrice = unitPrice,
      factor = factorDecimal,
      net = net,
      noteNumber = noteNumbers,
      adjudication = adjudication.orEmpty(),
      subDetail = subDetail.orEmpty(),
    )
  }

  /**
   * fromModel is the inverse of toModel and is used when encoding.
   */
  companion object {
    /**
     * factor goes through the decimal's string form into a Double, while its Element half is kept
     * separately in _factor.
     */
    fun fromModel(model: AddItem.Detail): ClaimResponseAddItemDetailSurrogate =
      ClaimResponseAddItemDetailSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        productOrService = model.productOrService,
        modifier = model.modifier.takeIf { it.isNotEmpty() },
        quantity = model.quantity,
        unitPrice = model.unitPrice,
        factor = model.factor?.value?.toString()?.toDouble(),
        _factor = model.factor?.toElement(),
        net = model.net,
        noteNumber =
          model.noteNumber.map { it.value }.takeUnless { list -> list.all { it == null } },
        _noteNumber =
          model.noteNumber.map { it.toElement() }.takeUnless { list -> list.all { it == null } }?.map {
            // A null in an otherwise kept list becomes an empty Element so that each position
            // still matches its noteNumber entry; for example, [null, e2] becomes [Element(), e2].
            it ?: Element()
          },
        adjudication = model.adjudication.takeIf { it.isNotEmpty() },
        subDetail = model.subDetail.takeIf { it.isNotEmpty() },
      )
  }
}
