/*
 * Maps the FamilyMemberHistory age choice to and from flat nullable fields for serialization, one
 * field per alternative. A string alternative is split into its plain value and an
 * underscore-prefixed element part.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Age
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FamilyMemberHistory
import dev.ohs.fhir.model.r5.Range
import dev.ohs.fhir.model.r5.serializers.AgeSerializer
import dev.ohs.fhir.model.r5.serializers.RangeSerializer

import kotlinx.serialization.Serializable

@Serializable
internal data class FamilyMemberHistoryAgeSurrogate(
  @Serializable(with = AgeSerializer::class) var ageAge: Age? = null,
  @Serializable(with = RangeSerializer::class) var ageRange: Range? = null,
  var ageString: String? = null,
  var _ageString: Element? = null,
) {
  fun toModel(): FamilyMemberHistory.Age {
    // Passes all three alternatives to from; the !! throws a NullPointerException if from returns
    // null.
    return FamilyMemberHistory.Age.from(
      value1 = ageAge,
      value2 = ageRange,
      value3 = dev.ohs.fhir.model.r5.String.of(ageString, _ageString),
    )!!
  }

  companion object {
    fun fromModel(model: FamilyMemberHistory.Age): FamilyMemberHistoryAgeSurrogate {
      val ageAgeValue = model.asAge()?.value
      val ageRangeValue = model.asRange()?.value
      val ageStringValue = model.asString()?.value?.value
      // Keeps the string's element part apart from its text, as in FHIR JSON's underscore
      // convention.
      val ageStringElementValue = model.asString()?.value?.toElement()
      return FamilyMemberHistoryAgeSurrogate(
        ageAge = ageAgeValue,
        ageRange = ageRangeValue,
        ageString = ageStringValue,
        _ageString = ageStringElementValue,
      )
    }
  }
}
