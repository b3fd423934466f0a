/*
 * Maps the FamilyMemberHistory.Born choice to and from a flat serializable shape with one field
 * per alternative (period, date, string), with underscore fields holding each primitive's element
 * data; fromModel fills only the held alternative, and toModel rebuilds it through Born.from.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Date
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.FamilyMemberHistory
import dev.ohs.fhir.model.r4.FhirDate
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class FamilyMemberHistoryBornSurrogate(
    @Serializable(with = PeriodSerializer::class)
    var bornPeriod: Period? = null,
    var bornDate: String? = null,
    var _bornDate: Element? = null,
    var bornString: String? = null,
    var _bornString: Element? = null,
) {
  companion object {
    /**
     * Each asX() call yields null unless the model holds that alternative, so only that
     * alternative's fields are set; dates are written as strings.
     */
    fun fromModel(model: FamilyMemberHistory.Born) =
        FamilyMemberHistoryBornSurrogate(
            bornPeriod = model.asPeriod()?.value,
            bornDate = model.asDate()?.value?.value?.toString(),
            _bornDate = model.asDate()?.value?.toElement(),
            bornString = model.asString()?.value?.value,
            _bornString = model.asString()?.value?.toElement(),
        )
  }

  /**
   * Born.from receives all three candidates; the !! throws NullPointerException if it returns
   * null.
   */
  fun toModel() =
      FamilyMemberHistory.Born.from(
          bornPeriod,
          Date.of(
              FhirDate.fromString(bornDate),
              _bornDate,
          ),
          dev.ohs.fhir.model.r4.String.of(
              bornString,
              _bornString,
          ),
      )!!
}
