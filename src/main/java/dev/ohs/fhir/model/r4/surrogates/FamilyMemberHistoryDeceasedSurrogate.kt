/*
 * Converts a family member's deceased value between its flat serialized form and the
 * `FamilyMemberHistory.Deceased` model. `fromModel` spreads the model into per-variant fields, and
 * `toModel` rebuilds it from them.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Age
import dev.ohs.fhir.model.r4.Date
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.FamilyMemberHistory
import dev.ohs.fhir.model.r4.FhirDate
import dev.ohs.fhir.model.r4.Range
import kotlinx.serialization.Serializable

/**
 * Each deceased variant has its own field. The underscore fields carry the `Element` part of a
 * primitive alongside its raw value.
 */
@Serializable
data class FamilyMemberHistoryDeceasedSurrogate(
  var deceasedBoolean: Boolean? = null,
  var _deceasedBoolean: Element? = null,
  var deceasedAge: Age? = null,
  var deceasedRange: Range? = null,
  var deceasedDate: String? = null,
  var _deceasedDate: Element? = null,
  var deceasedString: String? = null,
  var _deceasedString: Element? = null,
) {
  /**
   * Each primitive is rebuilt by pairing its raw value with its `Element`. The `!!` throws if
   * `from` returns null.
   */
  fun toModel(): FamilyMemberHistory.Deceased =
    FamilyMemberHistory.Deceased.from(
      deceasedBoolean = dev.ohs.fhir.model.r4.Boolean.of((deceasedBoolean), (_deceasedBoolean)),
      deceasedAge = deceasedAge,
      deceasedRange = deceasedRange,
      deceasedDate = Date.of((FhirDate.fromString(deceasedDate)), (_deceasedDate)),
      deceasedString = dev.ohs.fhir.model.r4.String.of((deceasedString), (_deceasedString)),
    )!!

  companion object {
    /**
     * Fields whose `as*` accessor returns null stay null. The date is stored through `toString`
     * and read back in `toModel` by `FhirDate.fromString`.
     */
    fun fromModel(model: FamilyMemberHistory.Deceased): FamilyMemberHistoryDeceasedSurrogate =
      FamilyMemberHistoryDeceasedSurrogate(
        deceasedBoolean = model.asBoolean()?.value?.value,
        _deceasedBoolean = model.asBoolean()?.value?.toElement(),
        deceasedAge = model.asAge()?.value,
        deceasedRange = model.asRange()?.value,
        deceasedDate = model.asDate()?.value?.value?.toString(),
        _deceasedDate = model.asDate()?.value?.toElement(),
        deceasedString = model.asString()?.value?.value,
        _deceasedString = model.asString()?.value?.toElement(),
      )
  }
}
