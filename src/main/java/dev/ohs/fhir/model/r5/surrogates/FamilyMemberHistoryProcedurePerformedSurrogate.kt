/*
 * Converts the FamilyMemberHistory procedure performed choice to a flat serializable form with one
 * nullable property per alternative, and back. The string and dateTime alternatives each split
 * into a raw value plus an underscore-prefixed Element for that primitive's extra data.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Age
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FamilyMemberHistory
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Range
import dev.ohs.fhir.model.r5.serializers.AgeSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.RangeSerializer

import kotlinx.serialization.Serializable

/**
 * Null defaults let decoded input omit every alternative it lacks.
 */
@Serializable
public data class FamilyMemberHistoryProcedurePerformedSurrogate(
  @Serializable(with = AgeSerializer::class)
  public var performedAge: Age? = null,
  @Serializable(with = RangeSerializer::class)
  public var performedRange: Range? = null,
  @Serializable(with = PeriodSerializer::class)
  public var performedPeriod: Period? = null,
  public var performedString: String? = null,
  public var _performedString: Element? = null,
  public var performedDateTime: String? = null,
  public var _performedDateTime: Element? = null,
) {
  /**
   * Rebuilds each primitive from its value and Element pair, then hands all five candidates to
   * from; the !! throws NullPointerException if from returns null.
   */
  public fun toModel(): FamilyMemberHistory.Procedure.Performed = FamilyMemberHistory.Procedure.Performed.from(
    performedAge,
    performedRange,
    performedPeriod,
    dev.ohs.fhir.model.r5.String.of(performedString, _performedString),
    DateTime.of(FhirDateTime.fromString(performedDateTime), _performedDateTime),
  )!!

  public companion object {
    /**
     * The dateTime is kept as its toString text, which toModel parses back through
     * FhirDateTime.fromString.
     */
    public fun fromModel(model: FamilyMemberHistory.Procedure.Performed): FamilyMemberHistoryProcedurePerformedSurrogate =
      FamilyMemberHistoryProcedurePerformedSurrogate(
        performedAge = model.asAge()?.value,
        performedRange = model.asRange()?.value,
        performedPeriod = model.asPeriod()?.value,
        performedString = model.asString()?.value?.value,
        _performedString = model.asString()?.value?.toElement(),
        performedDateTime = model.asDateTime()?.value?.value?.toString(),
        _performedDateTime = model.asDateTime()?.value?.toElement(),
      )
  }
}
