/*
 * Converts the AllergyIntolerance onset choice type to and from a flat serializable form with one
 * JSON property per variant. For date-time and string values it also carries a matching
 * underscore-prefixed Element property. Decoding fills this class, and toModel then builds the
 * model value; encoding goes the other way through fromModel.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Age
import dev.ohs.fhir.model.r4b.AllergyIntolerance
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Range
import dev.ohs.fhir.model.r4b.serializers.AgeSerializer
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4b.serializers.RangeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each primitive variant spans two keys, such as onsetString for the raw text and _onsetString for
 * its Element. Complex variants use their own serializers.
 */
@Serializable
internal data class AllergyIntoleranceOnsetSurrogate(
  @SerialName("onsetDateTime")
  var onsetDateTime: kotlin.String? = null,
  @SerialName("_onsetDateTime") var _onsetDateTime: Element? = null,

  @SerialName("onsetAge")
  @Serializable(with = AgeSerializer::class)
  var onsetAge: Age? = null,

  @SerialName("onsetPeriod")
  @Serializable(with = PeriodSerializer::class)
  var onsetPeriod: Period? = null,

  @SerialName("onsetRange")
  @Serializable(with = RangeSerializer::class)
  var onsetRange: Range? = null,

  @SerialName("onsetString") var onsetString: kotlin.String? = null,
  @SerialName("_onsetString") var _onsetString: Element? = null,
) {
  /**
   * All five candidates go to Onset.from, and the !! throws a NullPointerException if it returns
   * null.
   */
  fun toModel(): AllergyIntolerance.Onset =
      AllergyIntolerance.Onset.from(
          DateTime.of(FhirDateTime.fromString(onsetDateTime), _onsetDateTime),
          onsetAge,
          onsetPeriod,
          onsetRange,
          dev.ohs.fhir.model.r4b.String.of(onsetString, _onsetString),
      )!!

  companion object {
    /**
     * Each safe-call chain leaves its field null when asX() returns null. The date-time and string
     * values are split into raw text and an Element through toElement.
     */
    fun fromModel(model: AllergyIntolerance.Onset) =
        AllergyIntoleranceOnsetSurrogate(
            model.asDateTime()?.value?.value?.toString(),
            model.asDateTime()?.value?.toElement(),
            model.asAge()?.value,
            model.asPeriod()?.value,
            model.asRange()?.value,
            model.asString()?.value?.value,
            model.asString()?.value?.toElement(),
        )
  }
}
