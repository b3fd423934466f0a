/*
 * Converts an explanation-of-benefit add-item sub-detail between its model form and a flat
 * serializable form in which each primitive is split into a value field and an underscore-prefixed
 * Element field. toModel rebuilds the model, turning absent lists into empty lists and merging
 * value and Element pairs into Decimal and PositiveInt. fromModel goes the other way and sets
 * empty lists to null.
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
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4b.serializers.MoneySerializer
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

/**
 * productOrService is the only property without a default, so decoding fails when that key is
 * absent.
 */
@Serializable
internal data class ExplanationOfBenefitAddItemDetailSubDetailSurrogate(
  val id: String? = null,
  val extension: List<Extension>? = null,
  val modifierExtension: List<Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) val productOrService: CodeableConcept,
  val modifier: List<CodeableConcept>? = null,
  @Serializable(with = QuantitySerializer::class) val quantity: Quantity? = null,
  @Serializable(with = MoneySerializer::class) val unitPrice: Money? = null,
  @Serializable(with = DoubleSerializer::class) val factor: Double? = null,
  val _factor: Element? = null,
  @Serializable(with = MoneySerializer::class) val net: Money? = null,
  val noteNumber: List<Int?>? = null,
  val _noteNumber: List<Element?>? = null,
  val adjudication: List<ExplanationOfBenefit.Item.Adjudication>? = null,
) {
  fun toModel(): ExplanationOfBenefit.AddItem.Detail.SubDetail =
    ExplanationOfBenefit.AddItem.Detail.SubDetail(
      id = this.id,
      extension = this.extension ?: emptyList(),
      modifierExtension = this.modifierExtension ?: emptyList(),
      productOrService = this.productOrService,
      modifier = this.modifier ?: emptyList(),
      quantity = this.quantity,
      unitPrice = this.unitPrice,
      factor = Decimal.of(this.factor, this._factor),
      net = this.net,
      noteNumber =
        if (this.noteNumber == null && this._noteNumber == null) {
          // With neither side present there are no note numbers at all, so the model gets an empty
          // list.
          emptyList()
        } else {
          // A missing side is filled with nulls matching the other side's size
          val noteNumberCorrected = this.noteNumber ?: List(this._noteNumber!!.size) { null }
          // The !! cannot see null here, because the case where both lists are null was handled
          // above.
          val _noteNumberCorrected = this._noteNumber ?: List(this.noteNumber!!.size) { null }

          // zip stops at the shorter list, so when both sides are present with different lengths
          // the extra entries are dropped; for example, values [1, 2, 3] with one Element give a
          // single PositiveInt.
          noteNumberCorrected.zip(_noteNumberCorrected).map { PositiveInt.of(it.first, it.second)!! }
        },
      adjudication = this.adjudication ?: emptyList(),
    )

  companion object {
    // factor's decimal is turned to text and parsed as a Double, while its id and extensions go
    // into _factor. Either note-number list becomes null when all its entries are null; otherwise
    // null Elements become empty Element() objects, so positions match the values list.
    fun fromModel(
      model: ExplanationOfBenefit.AddItem.Detail.SubDetail
    ): ExplanationOfBenefitAddItemDetailSubDetailSurrogate =
      ExplanationOfBenefitAddItemDetailSubDetailSurrogate(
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
        noteNumber = model.noteNumber.map { it.value }.takeUnless { it.all { it == null } },
        _noteNumber =
          model.noteNumber
            .map { it.toElement() }
            .takeUnless { it.all { it == null } }
            ?.map { it ?: Element() },
        adjudication = model.adjudication.takeIf { it.isNotEmpty() },
      )
  }
}
