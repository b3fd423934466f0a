/*
 * Converts ExplanationOfBenefit.Payment to and from a surrogate shaped like its FHIR JSON. Every
 * property is optional. The date travels as a string plus an Element, and empty extension lists
 * are written as null. toModel and fromModel mirror each other field by field, so a new property
 * needs a line in both.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Date
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.ExplanationOfBenefit
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDate
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Money
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MoneySerializer
import kotlinx.serialization.Serializable

/**
 * date and _date form one FHIR primitive: the string carries the value and the Element carries its
 * id and extensions.
 */
@Serializable
internal data class ExplanationOfBenefitPaymentSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var type: CodeableConcept? = null,
  @Serializable(with = MoneySerializer::class)
  var adjustment: Money? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var adjustmentReason: CodeableConcept? = null,
  var date: String? = null,
  var _date: Element? = null,
  @Serializable(with = MoneySerializer::class)
  var amount: Money? = null,
  @Serializable(with = IdentifierSerializer::class)
  var identifier: Identifier? = null,
) {
  /**
   * FhirDate.fromString parses the date text and Date.of attaches _date. Extension lists fall back
   * to empty when absent.
   */
  fun toModel(): ExplanationOfBenefit.Payment =
    ExplanationOfBenefit.Payment(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = type,
      adjustment = adjustment,
      adjustmentReason = adjustmentReason,
      date = Date.of(FhirDate.fromString(date), _date),
      amount = amount,
      identifier = identifier,
    )

  companion object {
    // The date is stored as its FhirDate's string form, which is the text toModel hands to
    // FhirDate.fromString. takeIf stores empty extension lists as null.
    fun fromModel(model: ExplanationOfBenefit.Payment): ExplanationOfBenefitPaymentSurrogate =
      ExplanationOfBenefitPaymentSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        type = model.type,
        adjustment = model.adjustment,
        adjustmentReason = model.adjustmentReason,
        date = model.date?.value?.toString(),
        _date = model.date?.toElement(),
        amount = model.amount,
        identifier = model.identifier,
      )
  }
}
