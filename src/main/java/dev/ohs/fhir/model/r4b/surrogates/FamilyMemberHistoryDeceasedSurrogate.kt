/*
 * Converts the FamilyMemberHistory.Deceased choice value to and from a flat serializable shape
 * with one nullable property per variant. fromModel fills only the holding variant's properties,
 * and toModel passes them all to Deceased.from.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Age
import dev.ohs.fhir.model.r4b.Date
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.FamilyMemberHistory
import dev.ohs.fhir.model.r4b.FhirDate
import dev.ohs.fhir.model.r4b.Range
import dev.ohs.fhir.model.r4b.serializers.AgeSerializer
import dev.ohs.fhir.model.r4b.serializers.RangeSerializer
import kotlinx.serialization.Serializable

/**
 * Property names become JSON keys, so each primitive value sits beside an underscore-prefixed
 * Element carrying its extra element data, as in FHIR JSON.
 */
@Serializable
data class FamilyMemberHistoryDeceasedSurrogate(
  var deceasedBoolean: Boolean? = null,
  var _deceasedBoolean: Element? = null,
  @Serializable(with = AgeSerializer::class) var deceasedAge: Age? = null,
  @Serializable(with = RangeSerializer::class) var deceasedRange: Range? = null,
  var deceasedDate: String? = null,
  var _deceasedDate: Element? = null,
  var deceasedString: String? = null,
  var _deceasedString: Element? = null,
) {
  companion object {
    /**
     * Each as-call yields null unless the model holds that variant, leaving the other properties
     * null.
     */
    fun fromModel(model: FamilyMemberHistory.Deceased): FamilyMemberHistoryDeceasedSurrogate =
      FamilyMemberHistoryDeceasedSurrogate(
        model.asBoolean()?.value?.value,
        model.asBoolean()?.value?.toElement(),

        model.asAge()?.value,
        model.asRange()?.value,

        model.asDate()?.value?.value?.toString(),
        model.asDate()?.value?.toElement(),

        model.asString()?.value?.value,
        model.asString()?.value?.toElement(),
      )
  }

  /**
   * The date is parsed back with FhirDate.fromString, reversing the toString in fromModel, and the
   * non-null assertion throws if from returns null.
   */
  fun toModel(): FamilyMemberHistory.Deceased =
    FamilyMemberHistory.Deceased.from(
      dev.ohs.fhir.model.r4b.Boolean.of(deceasedBoolean, _deceasedBoolean),
      deceasedAge,
      deceasedRange,
      Date.of(FhirDate.fromString(deceasedDate), _deceasedDate),
      dev.ohs.fhir.model.r4b.String.of(deceasedString, _deceasedString),
    )!!
}
