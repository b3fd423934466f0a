/*
 * Maps a procedure date, which holds either a period or a date-time, to and from a flat
 * serializable record, splitting a date-time into its text value and its element data.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.MedicinalProductAuthorization
import dev.ohs.fhir.model.r4.Period
import kotlinx.serialization.Serializable

@Serializable
data class MedicinalProductAuthorizationProcedureDateSurrogate(
  var datePeriod: Period? = null,
  var dateDateTime: String? = null,
  var _dateDateTime: Element? = null
) {

  companion object {
    /**
     * Whichever variant the model is not leaves its fields null.
     */
    fun fromModel(model: MedicinalProductAuthorization.Procedure.Date) =
      MedicinalProductAuthorizationProcedureDateSurrogate(
        datePeriod = model.asPeriod()?.value,
        dateDateTime = model.asDateTime()?.value?.value?.toString(),
        _dateDateTime = model.asDateTime()?.value?.toElement()
      )
  }

  /**
   * The !! makes a null result from from throw a NullPointerException.
   */
  fun toModel() =
    MedicinalProductAuthorization.Procedure.Date.from(
      datePeriod,
      DateTime.of(
        FhirDateTime.fromString(dateDateTime),
        _dateDateTime
      )
    )!!
}
