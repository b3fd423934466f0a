/*
 * Flattens the choice-typed onset of a family member history condition into one nullable property
 * per alternative, so kotlinx.serialization can read and write it. toModel rebuilds the choice,
 * and fromModel splits it back out. The string alternative travels as a raw value plus a companion
 * element under the underscored name.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Age
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FamilyMemberHistory
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Range
import dev.ohs.fhir.model.r5.serializers.AgeSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.RangeSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class FamilyMemberHistoryConditionOnsetSurrogate(
  @Serializable(with = AgeSerializer::class) var onsetAge: Age? = null,
  @Serializable(with = RangeSerializer::class) var onsetRange: Range? = null,
  @Serializable(with = PeriodSerializer::class) var onsetPeriod: Period? = null,
  var onsetString: String? = null,
  var _onsetString: Element? = null
) {
  fun toModel(): FamilyMemberHistory.Condition.Onset {
    // The String is built from both its raw value and its companion element. The non-null
    // assertion throws a NullPointerException if from returns null.
    return FamilyMemberHistory.Condition.Onset.from(
      onsetAge,
      onsetRange,
      onsetPeriod,
      dev.ohs.fhir.model.r5.String.of(onsetString, _onsetString)
    )!!
  }

  companion object {
    fun fromModel(model: FamilyMemberHistory.Condition.Onset):
        FamilyMemberHistoryConditionOnsetSurrogate {
      // Each property is filled only when the matching as-accessor returns non-null. The string
      // alternative is split into its plain value and its element part.
      return FamilyMemberHistoryConditionOnsetSurrogate(
        onsetAge = model.asAge()?.value,
        onsetRange = model.asRange()?.value,
        onsetPeriod = model.asPeriod()?.value,
        onsetString = model.asString()?.value?.value,
        _onsetString = model.asString()?.value?.toElement()
      )
    }
  }
}
