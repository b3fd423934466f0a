/*
 * Converts the timing choice of explanation-of-benefit supporting info, either a date or a period,
 * between its surrogate and the model. The date is carried as text plus an Element and parsed with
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
data class ExplanationOfBenefitSupportingInfoTimingSurrogate(
  var timingDate: String? = null,
  var _timingDate: Element? = null,
  var timingPeriod: Period? = null,
) {
  /**
   * The !! throws NullPointerException when from yields null.
   */
  fun toModel(): ExplanationOfBenefit.SupportingInfo.Timing = ExplanationOfBenefit.SupportingInfo.Timing.from(
    Date.of(FhirDate.fromString(timingDate), _timingDate),
    timingPeriod,
  )!!

  companion object {
    /**
     * asDate is read twice, once for the text through toString and once for the Element.
     */
    fun fromModel(model: ExplanationOfBenefit.SupportingInfo.Timing): ExplanationOfBenefitSupportingInfoTimingSurrogate = ExplanationOfBenefitSupportingInfoTimingSurrogate(
      timingDate = model.asDate()?.value?.value?.toString(),
      _timingDate = model.asDate()?.value?.toElement(),
      timingPeriod = model.asPeriod()?.value,
    )
  }
}
