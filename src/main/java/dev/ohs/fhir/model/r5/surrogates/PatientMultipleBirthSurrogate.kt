/*
 * Converts Patient.MultipleBirth, a boolean-or-integer choice, to and from a flat serializable
 * form that holds each alternative's primitive value and its Element data under an
 * underscore-prefixed name; fromModel splits the model out and toModel builds it back.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Patient
import kotlinx.serialization.Serializable

@Serializable
public data class PatientMultipleBirthSurrogate(
  public var multipleBirthBoolean: Boolean? = null,
  public var _multipleBirthBoolean: Element? = null,
  public var multipleBirthInteger: Int? = null,
  public var _multipleBirthInteger: Element? = null,
) {
  public fun toModel(): Patient.MultipleBirth {
    // Both alternatives go to from, and the !! throws a NullPointerException whenever from returns
    // null.
    return Patient.MultipleBirth.from(
      dev.ohs.fhir.model.r5.Boolean.of(multipleBirthBoolean, _multipleBirthBoolean),
      dev.ohs.fhir.model.r5.Integer.of(multipleBirthInteger, _multipleBirthInteger),
    )!!
  }

  public companion object {
    public fun fromModel(model: Patient.MultipleBirth): PatientMultipleBirthSurrogate {
      // The safe calls leave the fields of whichever alternative the model does not hold as null.
      return PatientMultipleBirthSurrogate(
        multipleBirthBoolean = model.asBoolean()?.value?.value,
        _multipleBirthBoolean = model.asBoolean()?.value?.toElement(),
        multipleBirthInteger = model.asInteger()?.value?.value,
        _multipleBirthInteger = model.asInteger()?.value?.toElement(),
      )
    }
  }
}
