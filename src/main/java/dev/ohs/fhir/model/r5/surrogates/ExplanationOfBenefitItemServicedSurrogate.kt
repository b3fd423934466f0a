/*
 * Converts an ExplanationOfBenefit item's serviced value between its model form and a flat
 * serializable form. That form holds a date string, its companion Element, and a period; toModel
 * rebuilds the value from these fields, and fromModel fills them from the model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.ExplanationOfBenefit
import kotlinx.serialization.Serializable

@Serializable
public data class ExplanationOfBenefitItemServicedSurrogate(
  public var servicedDate: String? = null,
  public var _servicedDate: dev.ohs.fhir.model.r5.Element? = null,
  @Serializable(dev.ohs.fhir.model.r5.serializers.PeriodSerializer::class)
  public var servicedPeriod: dev.ohs.fhir.model.r5.Period? = null
) {
  public fun toModel(): dev.ohs.fhir.model.r5.ExplanationOfBenefit.Item.Serviced {
    // The date string is parsed by FhirDate.fromString and paired with _servicedDate before
    // Serviced.from chooses between the date and servicedPeriod.
    val serviced =
      ExplanationOfBenefit.Item.Serviced.from(
        dev.ohs.fhir.model.r5.Date.of(
          dev.ohs.fhir.model.r5.FhirDate.fromString(servicedDate),
          _servicedDate
        ),
        servicedPeriod
      )
    // Throws NullPointerException whenever from yields null for these fields.
    return serviced!!
  }

  public companion object {
    public fun fromModel(model: dev.ohs.fhir.model.r5.ExplanationOfBenefit.Item.Serviced):
        dev.ohs.fhir.model.r5.surrogates.ExplanationOfBenefitItemServicedSurrogate {
      val serviced = model
      // The safe calls leave any field null wherever its accessor or nested value is null.
      return dev.ohs.fhir.model.r5.surrogates.ExplanationOfBenefitItemServicedSurrogate(
        servicedDate = serviced.asDate()?.value?.value?.toString(),
        _servicedDate = serviced.asDate()?.value?.toElement(),
        servicedPeriod = serviced.asPeriod()?.value
      )
    }
  }
}
