/*
 * Converts the "serviced" choice of a claim response add-item between its model type and a flat
 * serializable form, which holds a date string, its companion element and a period.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.ClaimResponse
import dev.ohs.fhir.model.r4b.Date
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.FhirDate
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ClaimResponseAddItemServicedSurrogate(
    var servicedDate: String? = null,
    var _servicedDate: Element? = null,
    @Serializable(with = PeriodSerializer::class) var servicedPeriod: Period? = null,
) {

  /**
   * Rebuilds the choice from whichever fields are set; the !! throws if from returns null.
   */
  fun toModel(): ClaimResponse.AddItem.Serviced =
      ClaimResponse.AddItem.Serviced.from(
          Date.of(FhirDate.fromString(servicedDate), _servicedDate),
          servicedPeriod,
      )!!

  companion object {
    /**
     * Safe calls leave the date fields null when asDate yields null, and the period null when
     * asPeriod does.
     */
    fun fromModel(model: ClaimResponse.AddItem.Serviced) =
        ClaimResponseAddItemServicedSurrogate(
            model.asDate()?.value?.value?.toString(),
            model.asDate()?.value?.toElement(),
            model.asPeriod()?.value,
        )
  }
}
