/*
 * Holds the onset choice of a Condition as one property per allowed type: a date-time or string
 * primitive, each with its underscore-prefixed Element, or an Age, Period or Range. fromModel
 * fills only the properties for the model's type. toModel wraps all candidates and lets Onset.from
 * choose among them.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Age
import dev.ohs.fhir.model.r5.Condition
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Range
import dev.ohs.fhir.model.r5.serializers.AgeSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.RangeSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ConditionOnsetSurrogate(
  var onsetDateTime: String? = null,
  var _onsetDateTime: Element? = null,
  @Serializable(with = AgeSerializer::class) var onsetAge: Age? = null,
  @Serializable(with = PeriodSerializer::class) var onsetPeriod: Period? = null,
  @Serializable(with = RangeSerializer::class) var onsetRange: Range? = null,
  var onsetString: String? = null,
  var _onsetString: Element? = null,
) {
  /**
   * The date-time text is parsed by FhirDateTime.fromString, and the string is joined through the
   * fully qualified String.of. The !! throws whenever from returns null for the decoded
   * properties.
   */
  fun toModel(): Condition.Onset =
    Condition.Onset.from(
      DateTime.of(FhirDateTime.fromString(onsetDateTime), _onsetDateTime),
      onsetAge,
      onsetPeriod,
      onsetRange,
      dev.ohs.fhir.model.r5.String.of(onsetString, _onsetString),
    )!!

  companion object {
    fun fromModel(model: Condition.Onset): ConditionOnsetSurrogate =
      ConditionOnsetSurrogate(
        onsetDateTime = model.asDateTime()?.value?.value?.toString(),
        _onsetDateTime = model.asDateTime()?.value?.toElement(),
        onsetAge = model.asAge()?.value,
        onsetPeriod = model.asPeriod()?.value,
        onsetRange = model.asRange()?.value,
        onsetString = model.asString()?.value?.value,
        _onsetString = model.asString()?.value?.toElement(),
      )
  }
}
