/*
 * Converts ExplanationOfBenefit.Item.Detail.SubDetail to and from a surrogate laid out like FHIR
 * JSON, where each primitive value sits beside an underscore-prefixed Element holding its id and
 * extensions. fromModel splits each primitive into that pair and turns empty lists into null.
 * toModel joins the pairs back through the of factories and turns null lists into empty ones.
 * Nested adjudications are written by ExplanationOfBenefitItemAdjudicationSerializer.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Decimal
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.ExplanationOfBenefit
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Money
import dev.ohs.fhir.model.r4.PositiveInt
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4.serializers.ExplanationOfBenefitItemAdjudicationSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.MoneySerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * productOrService has no default, so decoding fails without it. sequence is nullable here, but
 * toModel fails if PositiveInt.of gives null for it. noteNumber and _noteNumber are parallel lists
 * matched by index.
 */
@Serializable
internal data class ExplanationOfBenefitItemDetailSubDetailSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var sequence: Int? = null,
  var _sequence: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var revenue: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var category: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var productOrService: CodeableConcept,
  var modifier: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var programCode: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = QuantitySerializer::class)
  var quantity: Quantity? = null,
  @Serializable(with = MoneySerializer::class)
  var unitPrice: Money? = null,
  @Serializable(with = DoubleSerializer::class) var factor: Double? = null,
  var _factor: Element? = null,
  @Serializable(with = MoneySerializer::class)
  var net: Money? = null,
  var udi: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var noteNumber: List<Int?>? = null,
  var _noteNumber: List<Element?>? = null,
  var adjudication: List<@Serializable(with = ExplanationOfBenefitItemAdjudicationSerializer::class) ExplanationOfBenefit.Item.Adjudication>? = null,
) {
  /**
   * sequence must resolve through PositiveInt.of, or the !! throws NullPointerException. For
   * noteNumber, each value is paired with the element at the same index. When one list is missing,
   * a list of nulls of the other's length takes its place, e.g. noteNumber [1, 2] with no
   * _noteNumber gives pairs (1, null) and (2, null). When both lists are present, zip stops at the
   * shorter one. mapNotNull drops every pair for which PositiveInt.of returns null. Both lists
   * null yields an empty list.
   */
  fun toModel(): ExplanationOfBenefit.Item.Detail.SubDetail =
    ExplanationOfBenefit.Item.Detail.SubDetail(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      sequence = PositiveInt.of(sequence, _sequence)!!,
      revenue = revenue,
      category = category,
      productOrService = productOrService,
      modifier = modifier.orEmpty(),
      programCode = programCode.orEmpty(),
      quantity = quantity,
      unitPrice = unitPrice,
      factor = Decimal.of(factor, _factor),
      net = net,
      udi = udi.orEmpty(),
      noteNumber = if (noteNumber == null && _noteNumber == null) emptyList() else (noteNumber ?: List(_noteNumber!!.size) { null }).zip(_noteNumber ?: List(noteNumber!!.size) { null }).mapNotNull { (v, e) -> PositiveInt.of(v, e) },
      adjudication = adjudication.orEmpty(),
    )

  companion object {
    // Note numbers are split into two index-aligned lists, each kept only if at least one entry is
    // non-null. For example, notes with values 3 and 4, whose toElement results are both null,
    // give noteNumber [3, 4] and no _noteNumber. Null entries stay in place so the indices still
    // line up when toModel zips them. factor reaches a Double through its string form.
    fun fromModel(model: ExplanationOfBenefit.Item.Detail.SubDetail): ExplanationOfBenefitItemDetailSubDetailSurrogate =
      ExplanationOfBenefitItemDetailSubDetailSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        sequence = model.sequence.value,
        _sequence = model.sequence.toElement(),
        revenue = model.revenue,
        category = model.category,
        productOrService = model.productOrService,
        modifier = model.modifier.takeIf { it.isNotEmpty() },
        programCode = model.programCode.takeIf { it.isNotEmpty() },
        quantity = model.quantity,
        unitPrice = model.unitPrice,
        factor = model.factor?.value?.toString()?.toDouble(),
        _factor = model.factor?.toElement(),
        net = model.net,
        udi = model.udi.takeIf { it.isNotEmpty() },
        noteNumber = model.noteNumber.map { it.value }.takeIf { it.any { v -> v != null } },
        _noteNumber = model.noteNumber.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        adjudication = model.adjudication.takeIf { it.isNotEmpty() },
      )
  }
}
