/*
 * Converts a Patient.Deceased choice to and from a flat serializable form, where each branch is a
 * primitive field plus an underscore-prefixed Element field.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Patient
import kotlinx.serialization.Serializable

@Serializable
data class PatientDeceasedSurrogate(
  var deceasedBoolean: Boolean? = null,
  var _deceasedBoolean: Element? = null,
  var deceasedDateTime: String? = null,
  var _deceasedDateTime: Element? = null,
) {
  companion object {
    /**
     * The date-time is kept as text via toString, and toModel parses it back with
     * FhirDateTime.fromString.
     */
    fun fromModel(model: Patient.Deceased) =
      PatientDeceasedSurrogate(
        deceasedBoolean = model.asBoolean()?.value?.value,
        _deceasedBoolean = model.asBoolean()?.value?.toElement(),
        deceasedDateTime = model.asDateTime()?.value?.value?.toString(),
        _deceasedDateTime = model.asDateTime()?.value?.toElement(),
      )
  }

  fun toModel(): Patient.Deceased {
    // The trailing !! throws NullPointerException if Deceased.from returns null for these values.
    return Patient.Deceased.from(
      boolean = dev.ohs.fhir.model.r5.Boolean.of(deceasedBoolean, _deceasedBoolean),
      dateTime =
        DateTime.of(
          value = FhirDateTime.fromString(deceasedDateTime),
          element = _deceasedDateTime,
        ),
    )!!
  }
}
