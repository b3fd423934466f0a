/*
 * Converts between the FHIR R5 ExplanationOfBenefit.AddItem.Detail model and a flat, serializable
 * surrogate that mirrors its JSON shape. Each primitive that can carry extensions is split into a
 * value field and an underscore-prefixed Element field, which hold the value and its extra data
 * separately. toModel rebuilds the model from a decoded surrogate, and the companion's fromModel
 * flattens a model before encoding. Absent lists are null in the surrogate but empty in the model.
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
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitAddItemDetailSubDetailSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitItemAdjudicationSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitItemReviewOutcomeSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MoneySerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so a missing JSON key decodes without error; the
 * per-field serializer annotations pick how nested FHIR types are encoded.
 */
@Serializable
public data class ExplanationOfBenefitAddItemDetailSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  public var traceNumber: List<@Serializable(IdentifierSerializer::class) Identifier>? = null,
  @Serializable(CodeableConceptSerializer::class)
  public var revenue: CodeableConcept? = null,
  @Serializable(CodeableConceptSerializer::class)
  public var productOrService: CodeableConcept? = null,
  @Serializable(CodeableConceptSerializer::class)
  public var productOrServiceEnd: CodeableConcept? = null,
  public var modifier: List<@Serializable(CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(MoneySerializer::class)
  public var patientPaid: Money? = null,
  @Serializable(QuantitySerializer::class)
  public var quantity: Quantity? = null,
  @Serializable(MoneySerializer::class)
  public var unitPrice: Money? = null,
  @Serializable(DoubleSerializer::class)
  public var factor: Double? = null,
  public var _factor: Element? = null,
  @Serializable(MoneySerializer::class)
  public var tax: Money? = null,
  @Serializable(MoneySerializer::class)
  public var net: Money? = null,
  public var noteNumber: List<Int?>? = null,
  public var _noteNumber: List<Element?>? = null,
  @Serializable(ExplanationOfBenefitItemReviewOutcomeSerializer::class)
  public var reviewOutcome: ExplanationOfBenefit.Item.ReviewOutcome? = null,
  public var adjudication:
      List<@Serializable(ExplanationOfBenefitItemAdjudicationSerializer::class) ExplanationOfBenefit.Item.Adjudication>? =
      null,
  public var subDetail:
      List<@Serializable(ExplanationOfBenefitAddItemDetailSubDetailSerializer::class) ExplanationOfBenefit.AddItem.Detail.SubDetail>? =
      null,
) {
  // Null lists become empty lists, and factor is rebuilt from its Double and its _factor element
  // through Decimal.of. For noteNumber, when only one list is present, the other side is padded
  // with nulls to its length. For example, noteNumber [1, 2] with no _noteNumber gives the pairs
  // (1, null) and (2, null). If both lists are present, zip stops at the shorter one. The !!
  // throws if PositiveInt.of returns null for a pair.
  public fun toModel(): ExplanationOfBenefit.AddItem.Detail {
    return ExplanationOfBenefit.AddItem.Detail(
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
      // Pairs each value with its element, padding the missing side with nulls
      noteNumber = if (noteNumber == null && _noteNumber == null) emptyList()
          else (noteNumber ?: MutableList(_noteNumber!!.size) { null }).zip(_noteNumber ?:
          MutableList(noteNumber!!.size) { null }).map { (value, `_value`) -> PositiveInt.of(value,
          `_value`)!! }.toList(),
      reviewOutcome = reviewOutcome,
      adjudication = adjudication.orEmpty(),
      subDetail = subDetail.orEmpty(),
    )
  }

  public companion object {
    /**
     * Reverses toModel: empty model lists become null, and factor's value goes through its string
     * form into a Double, so the decimal is limited to Double precision, while its extension data
     * goes to _factor.
     */
    public fun fromModel(model: ExplanationOfBenefit.AddItem.Detail):
        ExplanationOfBenefitAddItemDetailSurrogate {
      // Inside with, unqualified names such as id and factor refer to the model's properties, not
      // the surrogate's.
      return with(model) {
        // noteNumber keeps its raw values only if at least one is non-null. _noteNumber is kept
        // only if some entry's toElement() is non-null, with the null entries replaced by an empty
        // Element(). For example, entries (no value, has extension) and (value 3, no extension)
        // give noteNumber [null, 3] and _noteNumber [that element, Element()], so both lists keep
        // the same length and order.
        ExplanationOfBenefitAddItemDetailSurrogate(
          id = id,
          extension = extension.takeUnless { it.isEmpty() },
          modifierExtension = modifierExtension.takeUnless { it.isEmpty() },
          traceNumber = traceNumber.takeUnless { it.isEmpty() },
          revenue = revenue,
          productOrService = productOrService,
          productOrServiceEnd = productOrServiceEnd,
          modifier = modifier.takeUnless { it.isEmpty() },
          patientPaid = patientPaid,
          quantity = quantity,
          unitPrice = unitPrice,
          factor = factor?.value?.toString()?.toDouble(),
          _factor = factor?.toElement(),
          tax = tax,
          net = net,
          noteNumber = noteNumber.map { it.value }.toList().takeIf { it.any { it != null } },
          // Missing elements are filled with empty ones so both lists stay aligned
          _noteNumber = noteNumber.map { it.toElement() }.takeIf { it.any { it != null } }?.map { it ?: Element() }?.toList(),
          reviewOutcome = reviewOutcome,
          adjudication = adjudication.takeUnless { it.isEmpty() },
          subDetail = subDetail.takeUnless { it.isEmpty() },
        )
      }
    }
  }
}
