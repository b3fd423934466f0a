/*
 * Converts between the ExplanationOfBenefit add-item detail model and a serializable form in which
 * a primitive value and its element metadata sit in parallel fields (factor/_factor,
 * noteNumber/_noteNumber). toModel rebuilds the model, merging each pair and turning absent lists
 * into empty ones. fromModel does the reverse, writing empty lists as null so they can be left out
 * of the output.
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
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4.serializers.MoneySerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

/**
 * productOrService is the only property without a default, so it is required on both sides.
 */
@Serializable
internal data class ExplanationOfBenefitAddItemDetailSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,

  @Serializable(CodeableConceptSerializer::class) var productOrService: CodeableConcept,
  var modifier: List<CodeableConcept>? = null,
  @Serializable(QuantitySerializer::class) var quantity: Quantity? = null,
  @Serializable(MoneySerializer::class) var unitPrice: Money? = null,
  @Serializable(DoubleSerializer::class) var factor: Double? = null,
  var _factor: Element? = null,
  @Serializable(MoneySerializer::class) var net: Money? = null,
  var noteNumber: List<Int?>? = null,
  var _noteNumber: List<Element?>? = null,
  var adjudication: List<ExplanationOfBenefit.Item.Adjudication>? = null,
  var subDetail: List<ExplanationOfBenefit.AddItem.Detail.SubDetail>? = null,
) {
  fun toModel(): ExplanationOfBenefit.AddItem.Detail {
    // Arguments are positional, so their order must match the Detail constructor.
    return ExplanationOfBenefit.AddItem.Detail(
      id,
      extension.orEmpty(),
      modifierExtension.orEmpty(),
      productOrService,
      modifier.orEmpty(),
      quantity,
      unitPrice,
      Decimal.of(factor, _factor),
      net,
      if (noteNumber == null && _noteNumber == null) {
        // Both noteNumber sides absent yields no notes. When both are present but differ in
        // length, zip keeps only the shorter length. Each pair must produce a PositiveInt, or the
        // !! throws.
        emptyList()
      } else {
        // Pad the missing side with nulls so values and elements pair up by index
        (noteNumber ?: List(_noteNumber!!.size) { null })
          .zip(_noteNumber ?: List(noteNumber!!.size) { null })
          .map { (value, element) -> PositiveInt.of(value, element)!! }
          .toList()
      },
      adjudication.orEmpty(),
      subDetail.orEmpty(),
    )
  }

  companion object {
    /**
     * factor goes through its string form to become a Double, while its metadata goes to _factor.
     */
    fun fromModel(
      model: ExplanationOfBenefit.AddItem.Detail
    ): ExplanationOfBenefitAddItemDetailSurrogate {
      // noteNumber values [3, null] with elements [null, e] give noteNumber [3, null] and
      // _noteNumber [Element(), e]. Null elements are filled with Element() so indexes stay
      // aligned, and a side that is all null is written as null.
      return ExplanationOfBenefitAddItemDetailSurrogate(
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
        noteNumber = model.noteNumber.map { it.value }.toList().takeUnless { it.all { it == null } },
        _noteNumber =
          model.noteNumber
            .map { it.toElement() }
            .takeUnless { it.all { it == null } }
            ?.map { it ?: Element() }
            ?.toList(),
        adjudication = model.adjudication.takeIf { it.isNotEmpty() },
        subDetail = model.subDetail.takeIf { it.isNotEmpty() },
      )
    }
  }
}
