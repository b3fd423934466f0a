/*
 * Converts an ExplanationOfBenefit.Payment to and from a flat serializable form in which the date
 * is split into a string value and a separate _date Element. toModel and fromModel are inverses:
 * each copies the shared fields unchanged and only reshapes the extension lists and the date.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Date
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.ExplanationOfBenefit
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDate
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Money
import kotlinx.serialization.Serializable

@Serializable
internal data class ExplanationOfBenefitPaymentSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var type: CodeableConcept? = null,
  var adjustment: Money? = null,
  var adjustmentReason: CodeableConcept? = null,
  var date: String? = null,
  var _date: Element? = null,
  var amount: Money? = null,
  var identifier: Identifier? = null,
) {
  /**
   * Null extension lists become empty lists. The date is rebuilt by passing both the parsed string
   * and _date to Date.of.
   */
  fun toModel(): ExplanationOfBenefit.Payment = ExplanationOfBenefit.Payment(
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
    // Empty extension lists are written as null. A null date leaves both date and _date null.
    fun fromModel(model: ExplanationOfBenefit.Payment): ExplanationOfBenefitPaymentSurrogate =
      with(model) {
        ExplanationOfBenefitPaymentSurrogate(
          id = id,
          extension = extension.ifEmpty { null },
          modifierExtension = modifierExtension.ifEmpty { null },
          type = type,
          adjustment = adjustment,
          adjustmentReason = adjustmentReason,
          date = date?.value?.toString(),
          _date = date?.toElement(),
          amount = amount,
          identifier = identifier,
        )
      }
  }
}
