/*
 * Converts a claim-response sub-detail between its domain model and a flat serializable surrogate.
 * In that surrogate, primitive fields are split into a value and an underscore-prefixed Element.
 * toModel turns absent lists into empty lists and merges each value with its Element, while
 * fromModel does the reverse and turns empty lists into null.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.ClaimResponse
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Decimal
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Money
import dev.ohs.fhir.model.r5.PositiveInt
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.serializers.DoubleSerializer
import kotlinx.serialization.Serializable

/**
 * Serializable shape in which factor and noteNumber carry their values apart from their per-value
 * Element data, and factor is read and written through DoubleSerializer.
 */
@Serializable
internal data class ClaimResponseAddItemDetailSubDetailSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var traceNumber: List<Identifier>? = null,
  var revenue: CodeableConcept? = null,
  var productOrService: CodeableConcept? = null,
  var productOrServiceEnd: CodeableConcept? = null,
  var modifier: List<CodeableConcept>? = null,
  var quantity: Quantity? = null,
  var unitPrice: Money? = null,
  @Serializable(with = DoubleSerializer::class) var factor: Double? = null,
  var _factor: Element? = null,
  var tax: Money? = null,
  var net: Money? = null,
  var noteNumber: List<Int?>? = null,
  var _noteNumber: List<Element?>? = null,
  var reviewOutcome: ClaimResponse.Item.ReviewOutcome? = null,
  var adjudication: List<ClaimResponse.Item.Adjudication>? = null,
) {
  /**
   * Rebuilds the model, replacing null lists with empty ones and combining factor and each note
   * number with its matching Element.
   */
  fun toModel(): ClaimResponse.AddItem.Detail.SubDetail = ClaimResponse.AddItem.Detail.SubDetail(
    id = id,
    extension = extension ?: listOf(),
    modifierExtension = modifierExtension ?: listOf(),
    traceNumber = traceNumber ?: listOf(),
    revenue = revenue,
    productOrService = productOrService,
    productOrServiceEnd = productOrServiceEnd,
    modifier = modifier ?: listOf(),
    quantity = quantity,
    unitPrice = unitPrice,
    factor = Decimal.of(
      factor,
      _factor
    ),
    tax = tax,
    net = net,
    noteNumber =
      if (noteNumber == null && _noteNumber == null) {
        // Both lists absent gives an empty list, since there is nothing to pair.
        listOf()
      } else {
        // The missing side is padded with nulls so values and elements pair up by index.
        (noteNumber ?: List(_noteNumber!!.size) { null }).zip(_noteNumber ?: List(noteNumber!!.size) { null }).map {
          // For example, noteNumber [1, 2] with _noteNumber null pairs as (1, null) and (2, null),
          // and zip stops at the shorter list when both are present; the !! throws if of returns
          // null for a pair.
          PositiveInt.of(
            it.first,
            it.second
          )!!
        }.toList()
      },
    reviewOutcome = reviewOutcome,
    adjudication = adjudication ?: listOf(),
  )

  /**
   * Holds the model-to-surrogate direction.
   */
  companion object {
    // Empty lists become null; noteNumber values or elements that are all null are dropped, and
    // single null elements become an empty Element() so indexes stay aligned with values.
    fun fromModel(model: ClaimResponse.AddItem.Detail.SubDetail): ClaimResponseAddItemDetailSubDetailSurrogate =
      ClaimResponseAddItemDetailSubDetailSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        traceNumber = model.traceNumber.takeIf { it.isNotEmpty() },
        revenue = model.revenue,
        productOrService = model.productOrService,
        productOrServiceEnd = model.productOrServiceEnd,
        modifier = model.modifier.takeIf { it.isNotEmpty() },
        quantity = model.quantity,
        unitPrice = model.unitPrice,
        factor = model.factor?.value?.toString()?.toDouble(),
        _factor = model.factor?.toElement(),
        tax = model.tax,
        net = model.net,
        noteNumber =
          model.noteNumber.map { it.value }.takeUnless { it.all { it == null } },
        _noteNumber = model.noteNumber.map { it.toElement() }.takeUnless { it.all { it == null } }?.map { it ?: Element() },
        reviewOutcome = model.reviewOutcome,
        adjudication = model.adjudication.takeIf { it.isNotEmpty() },
      )
  }
}
