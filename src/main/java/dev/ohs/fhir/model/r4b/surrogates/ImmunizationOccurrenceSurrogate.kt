/*
 * Carries the Immunization occurrence choice as two value and Element pairs, one for a date-time
 * and one for a string, and converts them to and from the model's Occurrence.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Immunization
import kotlinx.serialization.Serializable

@Serializable
data class ImmunizationOccurrenceSurrogate(
  var occurrenceDateTime: String? = null,
  var _occurrenceDateTime: Element? = null,
  var occurrenceString: String? = null,
  var _occurrenceString: Element? = null,
) {
  /**
   * Both candidates are built and handed to Occurrence.from. Its nullable result is asserted with
   * !!, so toModel throws a NullPointerException whenever from returns null.
   */
  fun toModel(): Immunization.Occurrence = Immunization.Occurrence.from(
    DateTime.of(FhirDateTime.fromString(occurrenceDateTime), _occurrenceDateTime),
    dev.ohs.fhir.model.r4b.String.of(occurrenceString, _occurrenceString),
  )!!

  companion object {
    /**
     * Whichever accessor returns null leaves both its value and Element fields null. The date-time
     * value is written through toString.
     */
    fun fromModel(model: Immunization.Occurrence): ImmunizationOccurrenceSurrogate = ImmunizationOccurrenceSurrogate(
      occurrenceDateTime = model.asDateTime()?.value?.value?.toString(),
      _occurrenceDateTime = model.asDateTime()?.value?.toElement(),
      occurrenceString = model.asString()?.value?.value,
      _occurrenceString = model.asString()?.value?.toElement(),
    )
  }
}
