/*
 * Converts AllergyIntolerance.Onset to and from a flat serializable form, with one nullable field
 * per onset variant and underscore-prefixed Element fields that carry the extra data of the
 * date-time and string variants. toModel rebuilds the Onset from these fields, and fromModel fills
 * them from an existing Onset.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Age
import dev.ohs.fhir.model.r4.AllergyIntolerance
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.Range
import dev.ohs.fhir.model.r4.serializers.AgeSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4.serializers.RangeSerializer

import kotlinx.serialization.Serializable

@Serializable
public data class AllergyIntoleranceOnsetSurrogate(
  public var onsetDateTime: String? = null,
  public var _onsetDateTime: Element? = null,
  
  @Serializable(with = AgeSerializer::class)
  public var onsetAge: Age? = null,
  
  @Serializable(with = PeriodSerializer::class)
  public var onsetPeriod: Period? = null,
  
  @Serializable(with = RangeSerializer::class)
  public var onsetRange: Range? = null,
  public var onsetString: String? = null,
  public var _onsetString: Element? = null,
) {
  /**
   * Each primitive value is joined with its Element, and all five candidates go to Onset.from; if
   * that returns null, the !! throws NullPointerException.
   */
  public fun toModel(): AllergyIntolerance.Onset =
    AllergyIntolerance.Onset.from(
      DateTime.of(FhirDateTime.fromString(onsetDateTime), _onsetDateTime),
      onsetAge,
      onsetPeriod,
      onsetRange,
      dev.ohs.fhir.model.r4.String.of(onsetString, _onsetString),
    )!!

  public companion object {
    public fun fromModel(model: AllergyIntolerance.Onset): AllergyIntoleranceOnsetSurrogate =
      with(model) {
        // Each field whose as*() call returns null stays null, so only the variant the model holds
        // is filled in.
        AllergyIntoleranceOnsetSurrogate(
          onsetDateTime = asDateTime()?.value?.value?.toString(),
          _onsetDateTime = asDateTime()?.value?.toElement(),
          onsetAge = asAge()?.value,
          onsetPeriod = asPeriod()?.value,
          onsetRange = asRange()?.value,
          onsetString = asString()?.value?.value,
          _onsetString = asString()?.value?.toElement(),
        )
      }
  }
}
