/*
 * Converts the occurrence choice of an Immunization, a dateTime or a string, between the model and
 * a serializable form. The dateTime travels as text: toModel parses it with
 * FhirDateTime.fromString and pairs it with its Element, and fromModel writes it back with
 * toString.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Immunization
import kotlinx.serialization.Serializable

@Serializable
internal data class ImmunizationOccurrenceSurrogate(
  var occurrenceDateTime: String? = null,
  var _occurrenceDateTime: Element? = null,
  var occurrenceString: String? = null,
  var _occurrenceString: Element? = null,
) {
  /**
   * !! throws NullPointerException when Immunization.Occurrence.from yields null.
   */
  fun toModel(): Immunization.Occurrence =
    Immunization.Occurrence.from(
      DateTime.of(FhirDateTime.fromString(occurrenceDateTime), _occurrenceDateTime),
      dev.ohs.fhir.model.r4.String.of(occurrenceString, _occurrenceString),
    )!!

  companion object {
    fun fromModel(model: Immunization.Occurrence): ImmunizationOccurrenceSurrogate =
      ImmunizationOccurrenceSurrogate(
        occurrenceDateTime = model.asDateTime()?.value?.value?.toString(),
        _occurrenceDateTime = model.asDateTime()?.value?.toElement(),
        occurrenceString = model.asString()?.value?.value,
        _occurrenceString = model.asString()?.value?.toElement(),
      )
  }
}
