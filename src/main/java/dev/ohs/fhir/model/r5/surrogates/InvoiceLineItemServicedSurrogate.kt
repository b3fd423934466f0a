/*
 * Holds an invoice line item's serviced choice for serialization. The date follows FHIR JSON
 * style: it is split into a string value plus an underscore-prefixed Element for its extra data,
 * while the period is kept whole.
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
internal data class InvoiceLineItemServicedSurrogate(
  var servicedDate: String? = null,
  var _servicedDate: Element? = null,
  @Serializable(PeriodSerializer::class) var servicedPeriod: Period? = null,
) {
  /**
   * Parses the date string and rejoins it with _servicedDate through Date.of, then passes both
   * alternatives to the factory. The !! turns a null factory result into a NullPointerException.
   */
  fun toModel(): Invoice.LineItem.Serviced =
    Invoice.LineItem.Serviced.from(
      dateValue = Date.of(FhirDate.fromString(servicedDate), _servicedDate),
      periodValue = servicedPeriod,
    )!!

  companion object {
    /**
     * Splits the model's date back into its string form and its Element part. Both fields stay
     * null when asDate gives null.
     */
    fun fromModel(model: Invoice.LineItem.Serviced): InvoiceLineItemServicedSurrogate =
      InvoiceLineItemServicedSurrogate(
        servicedDate = model.asDate()?.value?.value?.toString(),
        _servicedDate = model.asDate()?.value?.toElement(),
        servicedPeriod = model.asPeriod()?.value,
      )
  }
}
