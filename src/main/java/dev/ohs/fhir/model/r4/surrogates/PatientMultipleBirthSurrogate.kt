/*
 * Holds the multipleBirth[x] choice as the JSON key pairs multipleBirthBoolean and
 * multipleBirthInteger, each with its Element, and converts them to and from
 * Patient.MultipleBirth.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Integer
import dev.ohs.fhir.model.r4.Patient
import kotlinx.serialization.Serializable

@Serializable
internal data class PatientMultipleBirthSurrogate(
  var multipleBirthBoolean: Boolean? = null,
  var _multipleBirthBoolean: Element? = null,
  var multipleBirthInteger: Int? = null,
  var _multipleBirthInteger: Element? = null,
) {
  /**
   * Both candidates are wrapped with Boolean.of and Integer.of and given to
   * Patient.MultipleBirth.from. A null result throws NullPointerException at the !!.
   */
  fun toModel(): Patient.MultipleBirth =
    Patient.MultipleBirth.from(
      dev.ohs.fhir.model.r4.Boolean.of(multipleBirthBoolean, _multipleBirthBoolean),
      Integer.of(multipleBirthInteger, _multipleBirthInteger),
    )!!

  companion object {
    /**
     * Each pair is filled from asBoolean or asInteger. A null accessor result leaves both halves
     * of that pair null.
     */
    fun fromModel(model: Patient.MultipleBirth): PatientMultipleBirthSurrogate =
      PatientMultipleBirthSurrogate(
        multipleBirthBoolean = model.asBoolean()?.value?.value,
        _multipleBirthBoolean = model.asBoolean()?.value?.toElement(),
        multipleBirthInteger = model.asInteger()?.value?.value,
        _multipleBirthInteger = model.asInteger()?.value?.toElement(),
      )
  }
}
