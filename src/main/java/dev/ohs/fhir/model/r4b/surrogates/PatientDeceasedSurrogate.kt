/*
 * Converts the Patient.Deceased choice to and from a serializable form that holds a boolean field
 * and a dateTime string, each with its own Element field.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Patient
import kotlinx.serialization.Serializable

@Serializable
data class PatientDeceasedSurrogate(
  var deceasedBoolean: Boolean? = null,
  var _deceasedBoolean: Element? = null,
  var deceasedDateTime: String? = null,
  var _deceasedDateTime: Element? = null,
) {
  /**
   * Builds both candidate values and passes them to Patient.Deceased.from; if that returns null,
   * the non-null assertion throws.
   */
  fun toModel(): Patient.Deceased {
    return Patient.Deceased.from(
      dev.ohs.fhir.model.r4b.Boolean.of(deceasedBoolean, _deceasedBoolean),
      DateTime.of(
        FhirDateTime.fromString(deceasedDateTime),
        _deceasedDateTime,
      ),
    )!!
  }

  companion object {
    /**
     * The dateTime is kept as a string so toModel can parse it back with FhirDateTime.fromString.
     */
    fun fromModel(model: Patient.Deceased): PatientDeceasedSurrogate {
      return PatientDeceasedSurrogate(
        deceasedBoolean = model.asBoolean()?.value?.value,
        _deceasedBoolean = model.asBoolean()?.value?.toElement(),
        deceasedDateTime = model.asDateTime()?.value?.value?.toString(),
        _deceasedDateTime = model.asDateTime()?.value?.toElement(),
      )
    }
  }
}
