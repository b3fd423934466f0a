/*
 * Maps an ExplanationOfBenefit.AddItem.Detail.SubDetail model to and from a flat serializable
 * form. Nested types such as Money, Quantity and CodeableConcept pass through unchanged under
 * their own serializers. Only factor and noteNumber are split into a value field and an underscore
 * Element field, following FHIR JSON's layout for primitives. toModel joins those pairs and
 * replaces null lists with empty ones, while fromModel splits them and replaces empty lists with
 * null.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Decimal
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.ExplanationOfBenefit
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Money
import dev.ohs.fhir.model.r5.PositiveInt
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.DoubleSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitItemAdjudicationSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitItemReviewOutcomeSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MoneySerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

/**
 * noteNumber and _noteNumber are parallel lists matched by position: entry i of one pairs with
 * entry i of the other. Either list may hold null in a slot that only the other fills. Property
 * names are the JSON keys, since nothing renames them.
 */
@Serializable
internal data class ExplanationOfBenefitAddItemDetailSubDetailSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var traceNumber: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var revenue: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var productOrService: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var productOrServiceEnd: CodeableConcept? = null,
  var modifier: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = MoneySerializer::class) var patientPaid: Money? = null,
  @Serializable(with = QuantitySerializer::class) var quantity: Quantity? = null,
  @Serializable(with = MoneySerializer::class) var unitPrice: Money? = null,
  var factor: @Serializable(with = DoubleSerializer::class) Double? = null,
  var _factor: Element? = null,
  @Serializable(with = MoneySerializer::class) var tax: Money? = null,
  @Serializable(with = MoneySerializer::class) var net: Money? = null,
  var noteNumber: List<Int?>? = null,
  var _noteNumber: List<Element?>? = null,
  @Serializable(with = ExplanationOfBenefitItemReviewOutcomeSerializer::class) var reviewOutcome: ExplanationOfBenefit.Item.ReviewOutcome? = null,
  var adjudication: List<@Serializable(with = ExplanationOfBenefitItemAdjudicationSerializer::class) ExplanationOfBenefit.Item.Adjudication>? = null,
) {
  // noteNumber is rebuilt as follows. If both lists are null, the result is empty. Otherwise a
  // missing list is replaced by nulls of the other's length, the two are zipped (stopping at the
  // shorter list), and each pair becomes a PositiveInt, with !! throwing if of gives null.
  // Example: noteNumber [2, 5] with _noteNumber null gives the pairs (2, null) and (5, null).
  // factor is optional, so Decimal.of is used without !!.
  fun toModel(): ExplanationOfBenefit.AddItem.Detail.SubDetail =
    ExplanationOfBenefit.AddItem.Detail.SubDetail(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      traceNumber = traceNumber.orEmpty(),
      revenue = revenue,
      productOrService = productOrService,
      productOrServiceEnd = productOrServiceEnd,
      modifier = modifier.orEmpty(),
      patientPaid = patientPaid,
      quantity = quantity,
      unitPrice = unitPrice,
      factor = Decimal.of(factor, _factor),
      tax = tax,
      net = net,
      noteNumber = if (noteNumber == null && _noteNumber == null) { emptyList() } else { (noteNumber ?: List(_noteNumber!!.size) { null }).zip(_noteNumber ?: List(noteNumber!!.size) { null }).map { (value, element) -> PositiveInt.of(value, element)!! } },
      reviewOutcome = reviewOutcome,
      adjudication = adjudication.orEmpty(),
    )

  companion object {
    // factor reaches a Double through the text form of the decimal's value. A noteNumber list
    // whose entries are all null becomes null, and so does an empty list, because all is true on
    // an empty list. An item with no note numbers therefore writes neither field, and toModel
    // gives back an empty list. Example: one note number 3 with no id or extension gives
    // noteNumber [3] and, if toElement returns null, _noteNumber null.
    fun fromModel(model: ExplanationOfBenefit.AddItem.Detail.SubDetail): ExplanationOfBenefitAddItemDetailSubDetailSurrogate =
      ExplanationOfBenefitAddItemDetailSubDetailSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        traceNumber = model.traceNumber.ifEmpty { null },
        revenue = model.revenue,
        productOrService = model.productOrService,
        productOrServiceEnd = model.productOrServiceEnd,
        modifier = model.modifier.ifEmpty { null },
        patientPaid = model.patientPaid,
        quantity = model.quantity,
        unitPrice = model.unitPrice,
        factor = model.factor?.value?.toString()?.toDouble(),
        _factor = model.factor?.toElement(),
        tax = model.tax,
        net = model.net,
        noteNumber = model.noteNumber.map { it.value }.takeUnless { it.all { v -> v == null } },
        _noteNumber = model.noteNumber.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        reviewOutcome = model.reviewOutcome,
        adjudication = model.adjudication.ifEmpty { null },
      )
  }
}
