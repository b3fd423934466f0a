/*
 * Converts a Patient.MultipleBirth choice to and from a flat serializable form with a nullable
 * field pair per alternative: the primitive value plus its Element. toModel wraps both pairs and
 * lets from pick one; fromModel fills one pair.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Patient
import kotlinx.serialization.Serializable

@Serializable
internal data class PatientMultipleBirthSurrogate(
  var multipleBirthBoolean: Boolean? = null,
  var _multipleBirthBoolean: Element? = null,

  var multipleBirthInteger: Int? = null,
  var _multipleBirthInteger: Element? = null,
) {

  /**
   * The !! turns a null result from from into a NullPointerException.
   */
  fun toModel(): Patient.MultipleBirth =
    Patient.MultipleBirth.from(
      dev.ohs.fhir.model.r4b.Boolean.of(multipleBirthBoolean, _multipleBirthBoolean),
      dev.ohs.fhir.model.r4b.Integer.of(multipleBirthInteger, _multipleBirthInteger),
    )!!

  companion object {
    /**
     * The ?. chains leave the unused alternative's pair null; an integer value of 2 gives
     * multipleBirthInteger = 2 and both Boolean fields null.
     */
    fun fromModel(model: Patient.MultipleBirth) =
      PatientMultipleBirthSurrogate(
        multipleBirthBoolean = model.asBoolean()?.value?.value,
        _multipleBirthBoolean = model.asBoolean()?.value?.toElement(),
        multipleBirthInteger = model.asInteger()?.value?.value,
        _multipleBirthInteger = model.asInteger()?.value?.toElement(),
      )
  }
}
