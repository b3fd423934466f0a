/*
 * Maps the onset choice of a condition to and from a surrogate with one field per alternative:
 * date-time text, age, period, range or string. The two text forms are each paired with an
 * Element.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Age
import dev.ohs.fhir.model.r4b.Condition
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Range
import kotlinx.serialization.Serializable

@Serializable
data class ConditionOnsetSurrogate(
  var onsetDateTime: String? = null,
  var _onsetDateTime: Element? = null,
  var onsetAge: Age? = null,
  var onsetPeriod: Period? = null,
  var onsetRange: Range? = null,
  var onsetString: String? = null,
  var _onsetString: Element? = null,
) {
  /**
   * All five candidates are handed to from(), and a null result triggers NullPointerException
   * through !!. String is fully qualified because the plain name means kotlin.String, the type of
   * onsetString.
   */
  fun toModel(): Condition.Onset = Condition.Onset.from(
    DateTime.of(FhirDateTime.fromString(onsetDateTime), _onsetDateTime),
    onsetAge,
    onsetPeriod,
    onsetRange,
    dev.ohs.fhir.model.r4b.String.of(onsetString, _onsetString),
  )!!

  companion object {
    fun fromModel(model: Condition.Onset): ConditionOnsetSurrogate = ConditionOnsetSurrogate(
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
