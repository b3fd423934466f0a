/*
 * Converts an ExplanationOfBenefit Item.Detail between its model form and a flat serializable form
 * whose fields mirror the JSON layout. Primitive fields are split into a value field and an
 * underscore-prefixed Element field that carries that primitive's id and extensions. toModel
 * rebuilds the model from a decoded surrogate, and fromModel flattens a model before encoding.
 * Lists that are null here become empty lists in the model, and empty model lists become null
 * here.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Decimal
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.ExplanationOfBenefit.Item
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Money
import dev.ohs.fhir.model.r5.PositiveInt
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.DoubleSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitItemAdjudicationSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitItemDetailSubDetailSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitItemReviewOutcomeSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MoneySerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null so that keys absent from the input still decode,
 * and list items carry their own serializers through per-element annotations.
 */
@Serializable
internal data class ExplanationOfBenefitItemDetailSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var sequence: Int? = null,
  var _sequence: Element? = null,
  var traceNumber: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var revenue: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var category: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var productOrService: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var productOrServiceEnd: CodeableConcept? = null,
  var modifier: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var programCode: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = MoneySerializer::class)
  var patientPaid: Money? = null,
  @Serializable(with = QuantitySerializer::class)
  var quantity: Quantity? = null,
  @Serializable(with = MoneySerializer::class)
  var unitPrice: Money? = null,
  @Serializable(with = DoubleSerializer::class)
  var factor: Double? = null,
  var _factor: Element? = null,
  @Serializable(with = MoneySerializer::class)
  var tax: Money? = null,
  @Serializable(with = MoneySerializer::class)
  var net: Money? = null,
  var udi: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var noteNumber: List<Int?>? = null,
  var _noteNumber: List<Element?>? = null,
  @Serializable(with = ExplanationOfBenefitItemReviewOutcomeSerializer::class)
  var reviewOutcome: Item.ReviewOutcome? = null,
  var adjudication:
    List<@Serializable(with = ExplanationOfBenefitItemAdjudicationSerializer::class) Item.Adjudication>? =
    null,
  var subDetail:
    List<@Serializable(with = ExplanationOfBenefitItemDetailSubDetailSerializer::class) Item.Detail.SubDetail>? =
    null,
) {
  // The sequence is required: if PositiveInt.of returns null for the sequence pair or for any
  // noteNumber pair, the !! throws and the conversion fails.
  fun toModel(): Item.Detail {
    return Item.Detail(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      sequence = PositiveInt.of(sequence, _sequence)!!,
      traceNumber = traceNumber ?: listOf(),
      revenue = revenue,
      category = category,
      productOrService = productOrService,
      productOrServiceEnd = productOrServiceEnd,
      modifier = modifier ?: listOf(),
      programCode = programCode ?: listOf(),
      patientPaid = patientPaid,
      quantity = quantity,
      unitPrice = unitPrice,
      factor = Decimal.of(factor, _factor),
      tax = tax,
      net = net,
      udi = udi ?: listOf(),
      noteNumber =
        if (noteNumber == null && _noteNumber == null) {
          // The note numbers are empty only when both the value list and the element list are
          // absent.
          listOf()
        } else {
          // The missing side is padded with nulls so values and elements pair up
          (noteNumber ?: List(_noteNumber!!.size) { null }).zip(
            _noteNumber ?: List(noteNumber!!.size) { null },
          ) { value, element ->
            PositiveInt.of(value, element)!!
          }
        },
      reviewOutcome = reviewOutcome,
      adjudication = adjudication ?: listOf(),
      subDetail = subDetail ?: listOf(),
    )
  }

  companion object {
    /**
     * Builds the inverse of toModel. Empty model lists are stored as null. The factor is converted
     * to Double through its string form, so its precision is limited to what a Double can hold.
     */
    fun fromModel(model: Item.Detail): ExplanationOfBenefitItemDetailSurrogate {
      // The sequence value and its Element are both taken from model.sequence, so a sequence that
      // carries only an id or extensions keeps them in _sequence.
      return ExplanationOfBenefitItemDetailSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        sequence = model.sequence.value,
        _sequence = model.sequence.toElement(),
        traceNumber = model.traceNumber.takeIf { it.isNotEmpty() },
        revenue = model.revenue,
        category = model.category,
        productOrService = model.productOrService,
        productOrServiceEnd = model.productOrServiceEnd,
        modifier = model.modifier.takeIf { it.isNotEmpty() },
        programCode = model.programCode.takeIf { it.isNotEmpty() },
        patientPaid = model.patientPaid,
        quantity = model.quantity,
        unitPrice = model.unitPrice,
        factor = model.factor?.value?.toString()?.toDouble(),
        _factor = model.factor?.toElement(),
        tax = model.tax,
        net = model.net,
        udi = model.udi.takeIf { it.isNotEmpty() },
        noteNumber =
          model.noteNumber
            .map {
              // The value list is dropped when every entry is null. Otherwise it is kept with its
              // nulls in place, so that index i still pairs with index i of _noteNumber. For
              // example, values [3, null] stay [3, null]. In toModel, zip stops at the shorter
              // list, so both lists must have the same length for no entry to be lost.
              it.value
            }
            .takeUnless { it.all { value -> value == null } },
        _noteNumber =
          model.noteNumber
            .map {
              // The element list is dropped when no entry has an Element. Otherwise null gaps are
              // filled with an empty Element, so the list holds no nulls and keeps its positions.
              // For example, [null, e] becomes [Element(), e], which toModel pairs back with the
              // values [3, null] of the earlier example.
              it.toElement()
            }
            .takeUnless { it.all { element -> element == null } }
            ?.map { it ?: Element() },
        reviewOutcome = model.reviewOutcome,
        adjudication = model.adjudication.takeIf { it.isNotEmpty() },
        subDetail = model.subDetail.takeIf { it.isNotEmpty() },
      )
    }
  }
}
