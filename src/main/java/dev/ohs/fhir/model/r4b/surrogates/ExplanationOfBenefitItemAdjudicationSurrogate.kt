/*
 * Holds an explanation-of-benefit item adjudication in a flat, serializable shape and converts it
 * to and from the model class. fromModel turns empty extension lists into null, and toModel turns
 * null lists back into empty ones. The model's decimal value is split into a numeric value and its
 * separate element part, and toModel joins the two again.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Decimal
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.ExplanationOfBenefit
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Money
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.MoneySerializer
import kotlinx.serialization.Serializable

@Serializable
public data class ExplanationOfBenefitItemAdjudicationSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension:
    List<@Serializable(with = ExtensionSerializer::class) Extension>? =
    null,
  @Serializable(with = CodeableConceptSerializer::class) public var category: CodeableConcept,
  @Serializable(with = CodeableConceptSerializer::class) public var reason: CodeableConcept? = null,
  @Serializable(with = MoneySerializer::class) public var amount: Money? = null,
  @Serializable(with = DoubleSerializer::class) public var value: Double? = null,
  public var _value: Element? = null,
) {

  public companion object {
    public fun fromModel(
      model: ExplanationOfBenefit.Item.Adjudication,
    ): ExplanationOfBenefitItemAdjudicationSurrogate {
      return ExplanationOfBenefitItemAdjudicationSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        category = model.category,
        reason = model.reason,
        amount = model.amount,
        value = model.value?.value?.toString()?.toDouble(),
        _value = model.value?.toElement(),
      )
    }
  }

  public fun toModel(): ExplanationOfBenefit.Item.Adjudication {
    return ExplanationOfBenefit.Item.Adjudication(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      category = category,
      reason = reason,
      amount = amount,
      value = Decimal.of(value, _value),
    )
  }
}
