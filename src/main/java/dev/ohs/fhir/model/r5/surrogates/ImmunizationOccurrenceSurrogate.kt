/*
 * Converts an immunization occurrence between the model's Immunization.Occurrence and a flat
 * serializable form holding a value and element pair for each choice type. toModel builds both
 * candidates and lets Occurrence.from choose between them.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Immunization
import kotlinx.serialization.Serializable

@Serializable
internal data class ImmunizationOccurrenceSurrogate(
  var occurrenceDateTime: String? = null,
  var _occurrenceDateTime: Element? = null,
  var occurrenceString: String? = null,
  var _occurrenceString: Element? = null,
) {
  fun toModel(): Immunization.Occurrence {
    // The !! throws if from returns null.
    return Immunization.Occurrence.from(
      DateTime.of(FhirDateTime.fromString(occurrenceDateTime), _occurrenceDateTime),
      dev.ohs.fhir.model.r5.String.of(occurrenceString, _occurrenceString),
    )!!
  }

  companion object {
    /**
     * A pair stays null when asDateTime or asString returns null.
     */
    fun fromModel(model: Immunization.Occurrence) =
      ImmunizationOccurrenceSurrogate(
        model.asDateTime()?.value?.value?.toString(),
        model
          .asDateTime()
          ?.value
          ?.toElement(),
        model
          .asString()
          ?.value
          ?.value,
        model
          .asString()
          ?.value
          ?.toElement(),
      )
  }
}
