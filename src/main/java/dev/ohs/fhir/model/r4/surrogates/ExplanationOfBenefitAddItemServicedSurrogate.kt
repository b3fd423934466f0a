/*
 * Converts the serviced choice of an Explanation of Benefit add-item between its model form and a
 * flat serializable shape, which holds a date string with its element and a period.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Date
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.ExplanationOfBenefit
import dev.ohs.fhir.model.r4.FhirDate
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ExplanationOfBenefitAddItemServicedSurrogate(
  var servicedDate: String? = null,
  var _servicedDate: Element? = null,
  @Serializable(with = PeriodSerializer::class) var servicedPeriod: Period? = null,
) {
  /**
   * The `!!` throws a NullPointerException whenever `from` returns null for the given date and
   * period.
   */
  fun toModel(): ExplanationOfBenefit.AddItem.Serviced {
    return ExplanationOfBenefit.AddItem.Serviced.from(
      Date.of(FhirDate.fromString(servicedDate), _servicedDate),
      servicedPeriod,
    )!!
  }

  companion object {
    /**
     * Each safe-call chain yields null when its variant is absent, so those fields stay unset.
     */
    fun fromModel(model: ExplanationOfBenefit.AddItem.Serviced) =
      ExplanationOfBenefitAddItemServicedSurrogate(
        servicedDate = model.asDate()?.value?.value?.toString(),
        _servicedDate = model.asDate()?.value?.toElement(),
        servicedPeriod = model.asPeriod()?.value,
      )
  }
}
