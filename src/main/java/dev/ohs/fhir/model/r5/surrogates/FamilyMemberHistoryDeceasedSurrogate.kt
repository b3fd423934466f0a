/*
 * Converts FamilyMemberHistory's deceased choice value between the model's Deceased type and a
 * flat serializable form. Each variant gets its own deceased property, and the primitive ones also
 * get an underscore-prefixed Element. fromModel fills every pair from the matching as-accessor.
 * toModel rebuilds the typed values and passes all five to Deceased.from.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Age
import dev.ohs.fhir.model.r5.Date
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FamilyMemberHistory
import dev.ohs.fhir.model.r5.FhirDate
import dev.ohs.fhir.model.r5.Range
import dev.ohs.fhir.model.r5.serializers.AgeSerializer
import dev.ohs.fhir.model.r5.serializers.RangeSerializer

import kotlinx.serialization.Serializable

// NOTE: FamilyMemberHistory.deceased is a choice type.
@Serializable
internal data class FamilyMemberHistoryDeceasedSurrogate(
  // Type: Boolean
  val deceasedBoolean: Boolean? = null,
  val _deceasedBoolean: Element? = null,

  // Type: Age
  @Serializable(with = AgeSerializer::class) val deceasedAge: Age? = null,

  // Type: Range
  @Serializable(with = RangeSerializer::class) val deceasedRange: Range? = null,

  // Type: Date
  val deceasedDate: String? = null,
  val _deceasedDate: Element? = null,

  // Type: String
  val deceasedString: String? = null,
  val _deceasedString: Element? = null,
) {
  /**
   * The date string is parsed with FhirDate.fromString before Date.of joins it to its Element, and
   * a null result from Deceased.from throws NullPointerException through the double-bang.
   */
  fun toModel(): FamilyMemberHistory.Deceased {
    return FamilyMemberHistory.Deceased.from(
      dev.ohs.fhir.model.r5.Boolean.of(deceasedBoolean, _deceasedBoolean),
      deceasedAge,
      deceasedRange,
      Date.of(
        FhirDate.fromString(deceasedDate),
        _deceasedDate
      ),
      dev.ohs.fhir.model.r5.String.of(deceasedString, _deceasedString)
    )!!
  }

  companion object {
    fun fromModel(
      model: FamilyMemberHistory.Deceased,
    ): FamilyMemberHistoryDeceasedSurrogate {
      // Primitive values and their Element parts are read separately, and the date is written out
      // with toString.
      return FamilyMemberHistoryDeceasedSurrogate(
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
}
