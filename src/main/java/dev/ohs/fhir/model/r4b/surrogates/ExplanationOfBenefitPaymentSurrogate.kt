/*
 * Converts an ExplanationOfBenefit.Payment to and from a flat form that kotlinx.serialization can
 * encode. fromModel splits the payment date into a string value and a separate _date Element, and
 * stores empty extension lists as null. toModel rebuilds the Date from both parts and turns null
 * lists back into empty ones, so the lists come back unchanged after a round trip. Other fields
 * pass through as they are, each encoded by the serializer named on it.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Date
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.ExplanationOfBenefit
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDate
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Money
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.MoneySerializer
import kotlinx.serialization.Serializable

/**
 * The date is held in two fields, date for the value text and _date for its Element, rather than
 * as one Date object.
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
  fun toModel(): ExplanationOfBenefit.Payment {
    // Both date and _date are passed to Date.of, so neither part is dropped when the model is
    // rebuilt.
    return ExplanationOfBenefit.Payment(
      id = this.id,
      extension = this.extension.orEmpty(),
      modifierExtension = this.modifierExtension.orEmpty(),
      type = this.type,
      adjustment = this.adjustment,
      adjustmentReason = this.adjustmentReason,
      date = Date.of(value = FhirDate.fromString(this.date), element = this._date),
      amount = this.amount,
      identifier = this.identifier,
    )
  }

  companion object {
    /**
     * A null model.date leaves both date and _date null, and an empty extension list becomes null
     * through takeIf.
     */
    fun fromModel(model: ExplanationOfBenefit.Payment): ExplanationOfBenefitPaymentSurrogate {
      return ExplanationOfBenefitPaymentSurrogate(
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
}
