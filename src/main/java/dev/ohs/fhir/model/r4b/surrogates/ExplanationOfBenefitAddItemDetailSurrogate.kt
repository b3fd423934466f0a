/*
 * Converts one detail line of an added explanation-of-benefit item between its surrogate and the
 * model. The decimal factor is carried as a Double through DoubleSerializer. noteNumber is carried
 * as two parallel lists, one of raw Ints and one of Elements, where index i in each belongs to the
 * same note number. fromModel builds both lists from one model list, and toModel zips them back
 * together.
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
import dev.ohs.fhir.model.r4b.serializers.DoubleSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ExplanationOfBenefitAddItemDetailSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var productOrService: CodeableConcept? = null,
  var modifier: List<CodeableConcept>? = null,
  var quantity: Quantity? = null,
  var unitPrice: Money? = null,
  @Serializable(with = DoubleSerializer::class) var factor: Double? = null,
  var _factor: Element? = null,
  var net: Money? = null,
  var noteNumber: List<Int?>? = null,
  var _noteNumber: List<Element?>? = null,
  var adjudication: List<ExplanationOfBenefit.Item.Adjudication>? = null,
  var subDetail: List<ExplanationOfBenefit.AddItem.Detail.SubDetail>? = null,
) {
  /**
   * productOrService is required and throws when absent. If one noteNumber list is missing, it is
   * replaced by nulls of the other list's length. For example, [3, 7] with _noteNumber null pairs
   * as (3, null) and (7, null). When both lists are present, zip stops at the shorter one, and
   * pairs for which PositiveInt.of yields null are dropped.
   */
  fun toModel(): ExplanationOfBenefit.AddItem.Detail = ExplanationOfBenefit.AddItem.Detail(
    id = this@ExplanationOfBenefitAddItemDetailSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    productOrService = productOrService!!,
    modifier = modifier.orEmpty(),
    quantity = quantity,
    unitPrice = unitPrice,
    factor = Decimal.of(factor, _factor),
    net = net,
    noteNumber = if (noteNumber == null && _noteNumber == null) emptyList() else (noteNumber ?: List(_noteNumber!!.size) { null }).zip(_noteNumber ?: List(noteNumber!!.size) { null }).mapNotNull { (v, e) -> PositiveInt.of(v, e) },
    adjudication = adjudication.orEmpty(),
    subDetail = subDetail.orEmpty(),
  )

  companion object {
    fun fromModel(model: ExplanationOfBenefit.AddItem.Detail): ExplanationOfBenefitAddItemDetailSurrogate = ExplanationOfBenefitAddItemDetailSurrogate(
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
      noteNumber = model.noteNumber.map { it.value }.takeIf { l -> l.any { it != null } },
      _noteNumber = model.noteNumber.map { it.toElement() }.takeIf { l -> l.any { it != null } },
      adjudication = model.adjudication.ifEmpty { null },
      subDetail = model.subDetail.ifEmpty { null },
    )
  }
}
