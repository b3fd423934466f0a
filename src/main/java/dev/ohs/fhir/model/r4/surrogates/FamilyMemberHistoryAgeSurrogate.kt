/*
 * Converts the FamilyMemberHistory age choice between its model type and a flat serializable form
 * with one nullable field per variant.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Age
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.FamilyMemberHistory
import dev.ohs.fhir.model.r4.Range
import kotlinx.serialization.Serializable

/** Serializable form of the `FamilyMemberHistory.age[x]` choice type. */
@Serializable
data class FamilyMemberHistoryAgeSurrogate(
  var ageAge: Age? = null,
  var ageRange: Range? = null,
  var ageString: String? = null,
  var _ageString: Element? = null,
) {

  /**
   * Merges ageString and _ageString into one String, then passes all three variants to from. The
   * !! throws NullPointerException if from returns null.
   */
  fun toModel(): FamilyMemberHistory.Age =
    FamilyMemberHistory.Age.from(
      ageAge,
      ageRange,
      dev.ohs.fhir.model.r4.String.of(ageString, _ageString),
    )!!

  companion object {

    /**
     * Fields whose asX() accessor returns null stay null. A String variant is split into its raw
     * value and its Element.
     */
    fun fromModel(model: FamilyMemberHistory.Age) =
      FamilyMemberHistoryAgeSurrogate(
        ageAge = model.asAge()?.value,
        ageRange = model.asRange()?.value,
        ageString = model.asString()?.value?.value,
        _ageString = model.asString()?.value?.toElement(),
      )
  }
}
