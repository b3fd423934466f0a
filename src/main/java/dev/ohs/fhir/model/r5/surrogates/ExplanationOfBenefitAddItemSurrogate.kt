/*
 * Converts between the ExplanationOfBenefit.AddItem model and a flat, serializable shape that
 * kotlinx.serialization can encode field by field. The surrogate stores each primitive list as two
 * parallel lists: plain values, and underscore-prefixed Element lists carrying per-entry metadata.
 * fromModel splits the model into these pairs and turns empty lists into null. toModel zips each
 * pair back together position by position and turns null lists back into empty ones. Complex
 * fields such as serviced, location and the money amounts are passed through unchanged, and the
 * serializers named on each field encode them.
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
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.DoubleSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitAddItemBodySiteSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitAddItemDetailSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitAddItemLocationSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitAddItemServicedSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitItemAdjudicationSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitItemReviewOutcomeSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MoneySerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so any property absent from the input simply stays
 * null when decoded. Both list and Element fields are mutable vars, so paired lists can be changed
 * independently, and nothing here keeps their lengths equal.
 */
@Serializable
data class ExplanationOfBenefitAddItemSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var itemSequence: List<Int?>? = null,
  var _itemSequence: List<Element?>? = null,
  var detailSequence: List<Int?>? = null,
  var _detailSequence: List<Element?>? = null,
  var subDetailSequence: List<Int?>? = null,
  var _subDetailSequence: List<Element?>? = null,
  var traceNumber: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var provider: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var revenue: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var productOrService: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var productOrServiceEnd: CodeableConcept? = null,
  var request: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var modifier: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var programCode: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = ExplanationOfBenefitAddItemServicedSerializer::class)
  var serviced: ExplanationOfBenefit.AddItem.Serviced? = null,
  @Serializable(with = ExplanationOfBenefitAddItemLocationSerializer::class)
  var location: ExplanationOfBenefit.AddItem.Location? = null,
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
  var bodySite:
    List<
      @Serializable(with = ExplanationOfBenefitAddItemBodySiteSerializer::class)
      ExplanationOfBenefit.AddItem.BodySite
    >? =
    null,
  var noteNumber: List<Int?>? = null,
  var _noteNumber: List<Element?>? = null,
  @Serializable(with = ExplanationOfBenefitItemReviewOutcomeSerializer::class)
  var reviewOutcome: ExplanationOfBenefit.Item.ReviewOutcome? = null,
  var adjudication:
    List<
      @Serializable(with = ExplanationOfBenefitItemAdjudicationSerializer::class)
      ExplanationOfBenefit.Item.Adjudication
    >? =
    null,
  var detail:
    List<
      @Serializable(with = ExplanationOfBenefitAddItemDetailSerializer::class)
      ExplanationOfBenefit.AddItem.Detail
    >? =
    null,
) {
  // Each sequence and noteNumber field is rebuilt the same way. If both halves are null, the
  // result is an empty list. Otherwise the missing half is padded with nulls to the other half's
  // size, and the two are zipped. For example, itemSequence [1, 2] with _itemSequence null pairs
  // (1, null) and (2, null). If both halves are present with different lengths, zip stops at the
  // shorter one, so [1, 2, 3] against two Elements yields two entries. A position where
  // PositiveInt.of returns null throws NullPointerException because of the !!. factor is
  // recombined from its Double and its Element through Decimal.of.
  fun toModel(): ExplanationOfBenefit.AddItem =
    ExplanationOfBenefit.AddItem(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      itemSequence =
        if (itemSequence == null && _itemSequence == null) emptyList()
        else
          (itemSequence ?: List(_itemSequence!!.size) { null }).zip(
            (_itemSequence ?: List(itemSequence!!.size) { null }),
          ) { v, e -> PositiveInt.of(v, e)!! },
      detailSequence =
        if (detailSequence == null && _detailSequence == null) emptyList()
        else
          (detailSequence ?: List(_detailSequence!!.size) { null }).zip(
            (_detailSequence ?: List(detailSequence!!.size) { null }),
          ) { v, e -> PositiveInt.of(v, e)!! },
      subDetailSequence =
        if (subDetailSequence == null && _subDetailSequence == null) emptyList()
        else
          (subDetailSequence ?: List(_subDetailSequence!!.size) { null }).zip(
            (_subDetailSequence ?: List(subDetailSequence!!.size) { null }),
          ) { v, e -> PositiveInt.of(v, e)!! },
      traceNumber = traceNumber.orEmpty(),
      provider = provider.orEmpty(),
      revenue = revenue,
      productOrService = productOrService,
      productOrServiceEnd = productOrServiceEnd,
      request = request.orEmpty(),
      modifier = modifier.orEmpty(),
      programCode = programCode.orEmpty(),
      serviced = serviced,
      location = location,
      patientPaid = patientPaid,
      quantity = quantity,
      unitPrice = unitPrice,
      factor = Decimal.of(factor, _factor),
      tax = tax,
      net = net,
      bodySite = bodySite.orEmpty(),
      noteNumber =
        if (noteNumber == null && _noteNumber == null) emptyList()
        else
          (noteNumber ?: List(_noteNumber!!.size) { null }).zip(
            (_noteNumber ?: List(noteNumber!!.size) { null }),
          ) { v, e -> PositiveInt.of(v, e)!! },
      reviewOutcome = reviewOutcome,
      adjudication = adjudication.orEmpty(),
      detail = detail.orEmpty(),
    )

  // Hosts fromModel so it can be called on the surrogate type itself, as the counterpart to the
  // instance method toModel.
  companion object {
    // Empty model lists become null, so they are left out rather than written as empty arrays. For
    // each PositiveInt list, the value list is kept only if at least one entry has a non-null
    // value. The Element list is kept only if at least one entry yields a non-null element; its
    // null gaps are then filled with a blank Element() so positions stay aligned with the value
    // list. For example, two entries where only the second carries metadata give [Element(), e2].
    // toModel depends on this alignment when it zips the two lists back together. factor is
    // converted to a Double through its string form, while its metadata goes separately into
    // _factor.
    fun fromModel(model: ExplanationOfBenefit.AddItem): ExplanationOfBenefitAddItemSurrogate =
      ExplanationOfBenefitAddItemSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        itemSequence =
          model.itemSequence.map { it.value }.takeIf { it.any { v -> v != null } },
        _itemSequence =
          model.itemSequence
            .map { it.toElement() }
            .takeIf { it.any { ele -> ele != null } }
            ?.map { it ?: Element() },
        detailSequence =
          model.detailSequence.map { it.value }.takeIf { it.any { v -> v != null } },
        _detailSequence =
          model.detailSequence
            .map { it.toElement() }
            .takeIf { it.any { ele -> ele != null } }
            ?.map { it ?: Element() },
        subDetailSequence =
          model.subDetailSequence.map { it.value }.takeIf { it.any { v -> v != null } },
        _subDetailSequence =
          model.subDetailSequence
            .map { it.toElement() }
            .takeIf { it.any { ele -> ele != null } }
            ?.map { it ?: Element() },
        traceNumber = model.traceNumber.ifEmpty { null },
        provider = model.provider.ifEmpty { null },
        revenue = model.revenue,
        productOrService = model.productOrService,
        productOrServiceEnd = model.productOrServiceEnd,
        request = model.request.ifEmpty { null },
        modifier = model.modifier.ifEmpty { null },
        programCode = model.programCode.ifEmpty { null },
        serviced = model.serviced,
        location = model.location,
        patientPaid = model.patientPaid,
        quantity = model.quantity,
        unitPrice = model.unitPrice,
        factor = model.factor?.value?.toString()?.toDouble(),
        _factor = model.factor?.toElement(),
        tax = model.tax,
        net = model.net,
        bodySite = model.bodySite.ifEmpty { null },
        noteNumber = model.noteNumber.map { it.value }.takeIf { it.any { v -> v != null } },
        _noteNumber =
          model.noteNumber
            .map { it.toElement() }
            .takeIf { it.any { ele -> ele != null } }
            ?.map { it ?: Element() },
        reviewOutcome = model.reviewOutcome,
        adjudication = model.adjudication.ifEmpty { null },
        detail = model.detail.ifEmpty { null },
      )
  }
}
