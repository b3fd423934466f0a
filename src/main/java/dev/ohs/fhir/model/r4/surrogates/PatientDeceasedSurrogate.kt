/*
 * Holds the deceased[x] choice as two JSON key pairs, deceasedBoolean and deceasedDateTime, each
 * with its underscore Element, and converts them to and from Patient.Deceased.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Patient
import kotlinx.serialization.Serializable

@Serializable
internal data class PatientDeceasedSurrogate(
  var deceasedBoolean: Boolean? = null,
  var _deceasedBoolean: Element? = null,
  var deceasedDateTime: String? = null,
  var _deceasedDateTime: Element? = null,
) {
  /**
   * Both candidates are built and handed to Patient.Deceased.from. The date-time string goes
   * through FhirDateTime.fromString first. A null result from from becomes a NullPointerException
   * at the !!.
   */
  fun toModel(): Patient.Deceased =
    Patient.Deceased.from(
      dev.ohs.fhir.model.r4.Boolean.of(deceasedBoolean, _deceasedBoolean),
      DateTime.of(FhirDateTime.fromString(deceasedDateTime), _deceasedDateTime),
    )!!

  companion object {
    /**
     * Each pair is filled from its as accessor. A null accessor result leaves that pair null, and
     * the date-time is written with toString.
     */
    fun fromModel(model: Patient.Deceased): PatientDeceasedSurrogate =
      PatientDeceasedSurrogate(
        deceasedBoolean = model.asBoolean()?.value?.value,
        _deceasedBoolean = model.asBoolean()?.value?.toElement(),
        deceasedDateTime = model.asDateTime()?.value?.value?.toString(),
        _deceasedDateTime = model.asDateTime()?.value?.toElement(),
      )
  }
}
