/*
 * Maps the serviced choice of an explanation-of-benefit item, either a date or a period, between
 * its surrogate and the model. The date is carried as text plus an Element and parsed with
 * FhirDate.fromString before being wrapped in Date.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Date
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.ExplanationOfBenefit
import dev.ohs.fhir.model.r4b.FhirDate
import dev.ohs.fhir.model.r4b.Period
import kotlinx.serialization.Serializable

@Serializable
data class ExplanationOfBenefitItemServicedSurrogate(
  var servicedDate: String? = null,
  var _servicedDate: Element? = null,
  var servicedPeriod: Period? = null,
) {
  /**
   * The !! throws NullPointerException when from yields null.
   */
  fun toModel(): ExplanationOfBenefit.Item.Serviced = ExplanationOfBenefit.Item.Serviced.from(
    Date.of(FhirDate.fromString(servicedDate), _servicedDate),
    servicedPeriod,
  )!!

  companion object {
    /**
     * asDate is read twice, once for the text through toString and once for the Element.
     */
    fun fromModel(model: ExplanationOfBenefit.Item.Serviced): ExplanationOfBenefitItemServicedSurrogate = ExplanationOfBenefitItemServicedSurrogate(
      servicedDate = model.asDate()?.value?.value?.toString(),
      _servicedDate = model.asDate()?.value?.toElement(),
      servicedPeriod = model.asPeriod()?.value,
    )
  }
}
