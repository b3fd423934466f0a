/*
 * Converts a FamilyMemberHistory condition onset, which is one of several value types, into a
 * serializable object with one nullable field per type, and converts it back. fromModel reads each
 * field through its own as- accessor, and toModel hands all fields to Onset.from.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Age
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.FamilyMemberHistory
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Range
import dev.ohs.fhir.model.r4b.serializers.AgeSerializer
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4b.serializers.RangeSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class FamilyMemberHistoryConditionOnsetSurrogate(
  @Serializable(with = AgeSerializer::class) public var onsetAge: Age? = null,
  @Serializable(with = RangeSerializer::class) public var onsetRange: Range? = null,
  @Serializable(with = PeriodSerializer::class) public var onsetPeriod: Period? = null,
  public var onsetString: String? = null,
  public var _onsetString: Element? = null,
) {
  public companion object {
    /**
     * A string onset is stored in two fields: its raw value in onsetString and its extra element
     * data in _onsetString. String.of in toModel joins them again.
     */
    public fun fromModel(
      model: FamilyMemberHistory.Condition.Onset,
    ): FamilyMemberHistoryConditionOnsetSurrogate =
      FamilyMemberHistoryConditionOnsetSurrogate(
        onsetAge = model.asAge()?.value,
        onsetRange = model.asRange()?.value,
        onsetPeriod = model.asPeriod()?.value,
        onsetString = model.asString()?.value?.value,
        _onsetString = model.asString()?.value?.toElement(),
      )
  }

  /**
   * If Onset.from returns null for the given fields, the !! throws a NullPointerException instead
   * of returning null.
   */
  public fun toModel(): FamilyMemberHistory.Condition.Onset =
    FamilyMemberHistory.Condition.Onset.from(
      onsetAge,
      onsetRange,
      onsetPeriod,
      dev.ohs.fhir.model.r4b.String.of(onsetString, _onsetString),
    )!!
}
