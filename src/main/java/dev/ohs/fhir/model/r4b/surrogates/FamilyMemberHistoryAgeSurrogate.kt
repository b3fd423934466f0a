/*
 * Flattens the FamilyMemberHistory.Age choice into one nullable field per alternative for
 * kotlinx.serialization, splitting the string alternative into its raw value and its Element;
 * fromModel and toModel convert each way.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Age
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.FamilyMemberHistory
import dev.ohs.fhir.model.r4b.Range
import dev.ohs.fhir.model.r4b.serializers.AgeSerializer
import dev.ohs.fhir.model.r4b.serializers.RangeSerializer
import kotlinx.serialization.Serializable

@Serializable
data class FamilyMemberHistoryAgeSurrogate(
  @Serializable(AgeSerializer::class)
  var ageAge: Age? = null,
  @Serializable(RangeSerializer::class)
  var ageRange: Range? = null,
  var ageString: String? = null,
  var _ageString: Element? = null,
) {
  /**
   * Rejoins the split string value and Element; the !! throws NullPointerException if from returns
   * null.
   */
  fun toModel() = FamilyMemberHistory.Age.from(
    ageAge,
    ageRange,
    dev.ohs.fhir.model.r4b.String.of(ageString, _ageString),
  )!!

  companion object {
    fun fromModel(model: FamilyMemberHistory.Age): FamilyMemberHistoryAgeSurrogate {
      // A field whose accessor returns null, as for an alternative the model doesn't hold, stays
      // null.
      return FamilyMemberHistoryAgeSurrogate(
        model.asAge()?.value,
        model.asRange()?.value,
        model.asString()?.value?.value,
        model.asString()?.value?.toElement(),
      )
    }
  }
}
