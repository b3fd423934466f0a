/*
 * Converts the FamilyMemberHistory born choice to and from a flat serializable form. Each
 * alternative (period, date, string) gets its own field, and the date and string each pair their
 * value with an underscore Element field.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Date
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FamilyMemberHistory
import dev.ohs.fhir.model.r5.FhirDate
import dev.ohs.fhir.model.r5.Period
import kotlinx.serialization.Serializable

@Serializable
internal data class FamilyMemberHistoryBornSurrogate(
  var bornPeriod: Period? = null,
  var bornDate: String? = null,
  var _bornDate: Element? = null,
  var bornString: String? = null,
  var _bornString: Element? = null,
) {
  /**
   * Builds the choice through Born.from from the stored fields. The !! throws NullPointerException
   * if from returns null.
   */
  fun toModel(): FamilyMemberHistory.Born =
    FamilyMemberHistory.Born.from(
      bornPeriod = bornPeriod,
      bornDate = Date.of(value = FhirDate.fromString(bornDate), element = _bornDate),
      bornString = dev.ohs.fhir.model.r5.String.of(value = bornString, element = _bornString)
    )!!

  companion object {
    /**
     * The date value is written with toString, which toModel reads back through
     * FhirDate.fromString.
     */
    fun fromModel(model: FamilyMemberHistory.Born): FamilyMemberHistoryBornSurrogate =
      FamilyMemberHistoryBornSurrogate(
        bornPeriod = model.asPeriod()?.value,
        bornDate = model.asDate()?.value?.value?.toString(),
        _bornDate = model.asDate()?.value?.toElement(),
        bornString = model.asString()?.value?.value,
        _bornString = model.asString()?.value?.toElement()
      )
  }
}
