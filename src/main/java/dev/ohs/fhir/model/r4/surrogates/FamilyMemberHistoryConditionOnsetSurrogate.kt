/*
 * Converts a family-member-history condition onset choice to and from a flat serializable form
 * with one nullable field per alternative: age, range, period or string. toModel builds the model
 * choice from these fields, and fromModel fills them from the model. The string alternative is
 * stored in two parts: its primitive text and a companion Element under the underscored name.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Age
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.FamilyMemberHistory
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.Range
import dev.ohs.fhir.model.r4.serializers.AgeSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4.serializers.RangeSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class FamilyMemberHistoryConditionOnsetSurrogate(
  @Serializable(with = AgeSerializer::class) public var onsetAge: Age? = null,
  @Serializable(with = RangeSerializer::class) public var onsetRange: Range? = null,
  @Serializable(with = PeriodSerializer::class) public var onsetPeriod: Period? = null,
  public var onsetString: kotlin.String? = null,
  public var _onsetString: Element? = null,
) {
  public fun toModel(): FamilyMemberHistory.Condition.Onset {
    val theOnsetAge: Age? = onsetAge
    val theOnsetRange: Range? = onsetRange
    val theOnsetPeriod: Period? = onsetPeriod
    // Joins the primitive text and its _onsetString element back into one model String.
    val theOnsetString: dev.ohs.fhir.model.r4.String? =
      dev.ohs.fhir.model.r4.String.of(onsetString, _onsetString)
    // The !! throws a NullPointerException if from returns null.
    return FamilyMemberHistory.Condition.Onset.from(
      theOnsetAge,
      theOnsetRange,
      theOnsetPeriod,
      theOnsetString,
    )!!
  }

  public companion object {
    public fun fromModel(model: FamilyMemberHistory.Condition.Onset):
        FamilyMemberHistoryConditionOnsetSurrogate {
      // When an asX accessor returns null, the safe calls leave that field null.
      val onsetAge = model.asAge()?.value
      val onsetRange = model.asRange()?.value
      val onsetPeriod = model.asPeriod()?.value
      val onsetString = model.asString()?.value?.value
      // The same string value feeds both fields, splitting it back into text and element as
      // toModel expects.
      val onsetStringElement = model.asString()?.value?.toElement()
      return FamilyMemberHistoryConditionOnsetSurrogate(
        onsetAge,
        onsetRange,
        onsetPeriod,
        onsetString,
        onsetStringElement,
      )
    }
  }
}
