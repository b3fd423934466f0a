/*
 * Converts a claim-response add-item sub-detail between its domain model and a flat, serializable
 * form used by kotlinx serialization. toModel turns absent lists into empty ones and joins each
 * primitive value with its underscore-prefixed Element sibling. fromModel does the reverse: it
 * turns empty lists into null and splits factor and noteNumber into a value part and an Element
 * part.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.ClaimResponse
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Decimal
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Money
import dev.ohs.fhir.model.r4.PositiveInt
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.serializers.ClaimResponseItemAdjudicationSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.MoneySerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

/**
 * Only productOrService has no default, so decoding input without it fails. Every other field may
 * be absent and becomes null.
 */
@Serializable
public data class ClaimResponseAddItemDetailSubDetailSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var productOrService: CodeableConcept,
  public var modifier: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = QuantitySerializer::class)
  public var quantity: Quantity? = null,
  @Serializable(with = MoneySerializer::class)
  public var unitPrice: Money? = null,
  @Serializable(with = DoubleSerializer::class)
  public var factor: Double? = null,
  public var _factor: Element? = null,
  @Serializable(with = MoneySerializer::class)
  public var net: Money? = null,
  public var noteNumber: List<Int?>? = null,
  public var _noteNumber: List<Element?>? = null,
  public var adjudication: List<@Serializable(with = ClaimResponseItemAdjudicationSerializer::class) ClaimResponse.Item.Adjudication>? = null,
) {
  /**
   * For noteNumber, a missing side is padded with nulls to the other side's length before zipping.
   * For example, noteNumber [1, 2] with _noteNumber null gives the pairs (1, null) and (2, null).
   * If both sides are present, zip stops at the shorter list. The !! throws if PositiveInt.of
   * returns null for a pair.
   */
  public fun toModel(): ClaimResponse.AddItem.Detail.SubDetail =
      ClaimResponse.AddItem.Detail.SubDetail(
        id = id,
        extension = extension.orEmpty(),
        modifierExtension = modifierExtension.orEmpty(),
        productOrService = productOrService,
        modifier = modifier.orEmpty(),
        quantity = quantity,
        unitPrice = unitPrice,
        factor = Decimal.of(factor, _factor),
        net = net,
        noteNumber = if(noteNumber == null && _noteNumber == null) emptyList()
        else ((noteNumber ?: List(_noteNumber!!.size) { null }).zip(_noteNumber ?: List(noteNumber!!.size) { null }).map { PositiveInt.of(it.first, it.second)!! }.toList()),

        adjudication = adjudication.orEmpty(),
      )

  public companion object {
    // The factor value is converted to Double through its string form. The same factor also yields
    // _factor, so both halves come from one model field.
    public fun fromModel(model: ClaimResponse.AddItem.Detail.SubDetail): ClaimResponseAddItemDetailSubDetailSurrogate =
        with(model) {
          ClaimResponseAddItemDetailSubDetailSurrogate(
            id = id,
            extension = extension.takeIf { it.isNotEmpty() },
            modifierExtension = modifierExtension.takeIf { it.isNotEmpty() },
            productOrService = productOrService,
            modifier = modifier.takeIf { it.isNotEmpty() },
            quantity = quantity,
            unitPrice = unitPrice,
            factor = factor?.value?.toString()?.toDouble(),
            _factor = factor?.toElement(),
            net = net,
            // An all-null list is dropped; otherwise null entries are kept to stay aligned with _noteNumber
            noteNumber = noteNumber.map { it.value }.toList().takeUnless { it.all { it == null } },
            _noteNumber = noteNumber.map { it.toElement() }.takeUnless { it.all { it == null } }?.map {
              // Each null entry becomes a new empty Element. Once kept, _noteNumber therefore
              // holds no null slots.
              it ?: Element()
            }?.toList(),
            adjudication = adjudication.takeIf { it.isNotEmpty() },
          )
        }
  }
}
