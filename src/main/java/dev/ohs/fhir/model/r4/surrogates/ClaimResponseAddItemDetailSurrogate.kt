/*
 * Converts a claim response add-item detail between its model type and a flat serializable form,
 * where each primitive's value and its element part (id and extensions) sit in separate fields,
 * the latter prefixed with an underscore. toModel rebuilds the model by merging each value with
 * its element and turning absent lists into empty ones. fromModel splits them again and maps empty
 * lists to null.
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
import dev.ohs.fhir.model.r4.serializers.ClaimResponseAddItemDetailSubDetailSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimResponseItemAdjudicationSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.MoneySerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

/**
 * Every list field defaults to null, so an absent JSON key and an empty list both end up as an
 * empty list in the model. productOrService has no default and is the only required field.
 */
@Serializable
internal data class ClaimResponseAddItemDetailSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var productOrService: CodeableConcept,
  var modifier: List<@Serializable(with = CodeableConceptSerializer::class)  CodeableConcept>? = null,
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
  var adjudication: List<@Serializable(with = ClaimResponseItemAdjudicationSerializer::class) ClaimResponse.Item.Adjudication>? = null,
  var subDetail: List<@Serializable(with = ClaimResponseAddItemDetailSubDetailSerializer::class) ClaimResponse.AddItem.Detail.SubDetail>? = null,
) {
  /**
   * Example for noteNumber: values [1, 2] with no element list pad to [null, null], giving
   * PositiveInt.of(1, null) and PositiveInt.of(2, null). If both lists are present with different
   * lengths, zip keeps only as many entries as the shorter one.
   */
  fun toModel(): ClaimResponse.AddItem.Detail =
    ClaimResponse.AddItem.Detail(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      productOrService = productOrService,
      modifier = modifier ?: listOf(),
      quantity = quantity,
      unitPrice = unitPrice,
      factor = Decimal.of(factor, _factor),
      net = net,
      // A missing value or element list is padded with nulls to the length of the other one
      noteNumber =
        if (noteNumber == null && _noteNumber == null) listOf()
        else
          (noteNumber ?: MutableList(_noteNumber!!.count()) { null })
            .zip(_noteNumber ?: MutableList(noteNumber!!.count()) { null })
            .map { (v, e) -> PositiveInt.of(v, e)!! }
            .toList(),
      adjudication = adjudication ?: listOf(),
      subDetail = subDetail ?: listOf(),
    )

  companion object {
    // factor is turned into a Double by way of its string form, and its element part goes to
    // _factor. Each noteNumber list is kept only if at least one entry is non-null. Null elements
    // become an empty Element() so they stay aligned with the values. For example, two notes where
    // only the second has extensions give _noteNumber [Element(), e2].
    fun fromModel(
      model: ClaimResponse.AddItem.Detail
    ): ClaimResponseAddItemDetailSurrogate =
      ClaimResponseAddItemDetailSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        productOrService = model.productOrService,
        modifier = model.modifier.ifEmpty { null },
        quantity = model.quantity,
        unitPrice = model.unitPrice,
        factor = model.factor?.value?.toString()?.toDouble(),
        _factor = model.factor?.toElement(),
        net = model.net,
        noteNumber = model.noteNumber.map { it.value }.toList().takeIf { it.any { e -> e != null } },
        _noteNumber = model.noteNumber.map { it.toElement() }.takeIf { it.any { e -> e != null } }?.map { it ?: Element() }?.toList(),
        adjudication = model.adjudication.ifEmpty { null },
        subDetail = model.subDetail.ifEmpty { null },
      )
  }
}
