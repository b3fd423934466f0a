/*
 * Converts one explanation-of-benefit item sub-detail between its surrogate and the model.
 * Sequence and factor are each split into a raw value plus an Element. noteNumber is split into
 * two parallel lists whose entries match by index. fromModel fills both lists from one model list,
 * and toModel zips them back. Lists that are empty in the model are null in the surrogate and
 * become empty again through orEmpty.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Decimal
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.ExplanationOfBenefit
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Money
import dev.ohs.fhir.model.r4b.PositiveInt
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.DoubleSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ExplanationOfBenefitItemDetailSubDetailSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var sequence: Int? = null,
  var _sequence: Element? = null,
  var revenue: CodeableConcept? = null,
  var category: CodeableConcept? = null,
  var productOrService: CodeableConcept? = null,
  var modifier: List<CodeableConcept>? = null,
  var programCode: List<CodeableConcept>? = null,
  var quantity: Quantity? = null,
  var unitPrice: Money? = null,
  @Serializable(with = DoubleSerializer::class) var factor: Double? = null,
  var _factor: Element? = null,
  var net: Money? = null,
  var udi: List<Reference>? = null,
  var noteNumber: List<Int?>? = null,
  var _noteNumber: List<Element?>? = null,
  var adjudication: List<ExplanationOfBenefit.Item.Adjudication>? = null,
) {
  /**
   * Sequence and productOrService are required. The !! after PositiveInt.of throws when it yields
   * null, and productOrService!! throws when the field is absent. Arguments run in order, so
   * sequence is checked first. For noteNumber, a lone present list is paired with nulls of the
   * same length. With both lists present at sizes 3 and 2, zip keeps two pairs and drops the third
   * value.
   */
  fun toModel(): ExplanationOfBenefit.Item.Detail.SubDetail = ExplanationOfBenefit.Item.Detail.SubDetail(
    id = this@ExplanationOfBenefitItemDetailSubDetailSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    sequence = PositiveInt.of(sequence, _sequence)!!,
    revenue = revenue,
    category = category,
    productOrService = productOrService!!,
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
    // Sequence is non-null in the model, so it is read without a safe call. Factor goes through
    // its string form to a Double, which loses digits beyond Double precision. A noteNumber list
    // is written as null when it is empty or when all of its entries map to null.
    fun fromModel(model: ExplanationOfBenefit.Item.Detail.SubDetail): ExplanationOfBenefitItemDetailSubDetailSurrogate = ExplanationOfBenefitItemDetailSubDetailSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      sequence = model.sequence.value,
      _sequence = model.sequence.toElement(),
      revenue = model.revenue,
      category = model.category,
      productOrService = model.productOrService,
      modifier = model.modifier.ifEmpty { null },
      programCode = model.programCode.ifEmpty { null },
      quantity = model.quantity,
      unitPrice = model.unitPrice,
      factor = model.factor?.value?.toString()?.toDouble(),
      _factor = model.factor?.toElement(),
      net = model.net,
      udi = model.udi.ifEmpty { null },
      noteNumber = model.noteNumber.map { it.value }.takeIf { l -> l.any { it != null } },
      _noteNumber = model.noteNumber.map { it.toElement() }.takeIf { l -> l.any { it != null } },
      adjudication = model.adjudication.ifEmpty { null },
    )
  }
}
