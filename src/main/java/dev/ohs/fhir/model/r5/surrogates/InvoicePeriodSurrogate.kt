/*
 * Converts an invoice period choice value to and from a flat serializable form with one nullable
 * field per alternative, where a date is split into its string value and a separate Element that
 * carries the date's extra element data.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Date
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDate
import dev.ohs.fhir.model.r5.Invoice
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
data class InvoicePeriodSurrogate(
  var periodDate: String? = null,
  var _periodDate: Element? = null,
  @Serializable(with = PeriodSerializer::class) var periodPeriod: Period? = null,
) {
  /**
   * Rebuilds the choice through Invoice.Period.from; the !! throws a NullPointerException whenever
   * from returns null.
   */
  fun toModel(): Invoice.Period {
    return Invoice.Period.from(
      dateValue = Date.of(FhirDate.fromString(periodDate), _periodDate),
      periodValue = periodPeriod,
    )!!
  }

  companion object {
    fun fromModel(model: Invoice.Period): InvoicePeriodSurrogate {
      val periodDate = model.asDate()
      val periodPeriod = model.asPeriod()
      return InvoicePeriodSurrogate(
        periodDate = periodDate?.value?.value?.toString(),
        _periodDate = periodDate?.value?.toElement(),
        periodPeriod = periodPeriod?.value,
      )
    }
  }
}
