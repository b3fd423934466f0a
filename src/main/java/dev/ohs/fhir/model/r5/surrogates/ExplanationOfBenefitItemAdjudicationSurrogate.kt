/*
 * Converts ExplanationOfBenefit.Item.Adjudication to and from a serializable surrogate. Every
 * field except the two extension lists passes through as is. Those lists are decoded from null to
 * empty and encoded from empty to null.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.ExplanationOfBenefit
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Money
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.MoneySerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

/**
 * category has no default, so kotlinx.serialization treats it as required and decoding fails with
 * a MissingFieldException when the JSON lacks it. All other fields are optional.
 */
@Serializable
internal data class ExplanationOfBenefitItemAdjudicationSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var category: CodeableConcept,
  @Serializable(with = CodeableConceptSerializer::class) var reason: CodeableConcept? = null,
  @Serializable(with = MoneySerializer::class) var amount: Money? = null,
  @Serializable(with = QuantitySerializer::class) var quantity: Quantity? = null,
) {
  /**
   * category is copied straight across because it was already enforced at decode time. reason,
   * amount and quantity may each be null.
   */
  fun toModel(): ExplanationOfBenefit.Item.Adjudication =
    ExplanationOfBenefit.Item.Adjudication(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      category = category,
      reason = reason,
      amount = amount,
      quantity = quantity,
    )

  companion object {
    // ifEmpty { null } stores an empty extension list as null rather than as an empty list, and
    // toModel's orEmpty turns that null back into an empty list. An empty list therefore survives
    // the round trip.
    fun fromModel(model: ExplanationOfBenefit.Item.Adjudication): ExplanationOfBenefitItemAdjudicationSurrogate =
      ExplanationOfBenefitItemAdjudicationSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        category = model.category,
        reason = model.reason,
        amount = model.amount,
        quantity = model.quantity,
      )
  }
}
