/*
 * Converts a family member's born value between its model choice type and a flat serializable
 * shape holding one nullable field per alternative (period, date, string), with underscored fields
 * carrying each primitive's element part.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Date
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.FamilyMemberHistory
import dev.ohs.fhir.model.r4b.FhirDate
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class FamilyMemberHistoryBornSurrogate(
  @Serializable(with = PeriodSerializer::class) public var bornPeriod: Period? = null,
  public var bornDate: String? = null,
  public var _bornDate: Element? = null,
  public var bornString: String? = null,
  public var _bornString: Element? = null,
) {
  /**
   * The !! throws a NullPointerException whenever Born.from returns null for the given fields.
   */
  public fun toModel(): FamilyMemberHistory.Born =
    FamilyMemberHistory.Born.from(
      bornPeriod,
      Date.of(FhirDate.fromString(bornDate), _bornDate),
      dev.ohs.fhir.model.r4b.String.of(bornString, _bornString),
    )!!

  public companion object {
    /**
     * The date is stored as its string form, which toModel parses back with FhirDate.fromString.
     */
    public fun fromModel(model: FamilyMemberHistory.Born): FamilyMemberHistoryBornSurrogate =
      FamilyMemberHistoryBornSurrogate(
        bornPeriod = model.asPeriod()?.value,
        bornDate = model.asDate()?.value?.value?.toString(),
        _bornDate = model.asDate()?.value?.toElement(),
        bornString = model.asString()?.value?.value,
        _bornString = model.asString()?.value?.toElement(),
      )
  }
}
