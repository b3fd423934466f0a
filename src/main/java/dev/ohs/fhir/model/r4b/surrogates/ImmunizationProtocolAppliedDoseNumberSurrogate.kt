/*
 * Converts an Immunization dose-number choice value to and from a serializable shape that has one
 * primitive field and one Element sidecar field for each alternative, positiveInt or string.
 * fromModel splits the model into these four fields, and toModel rebuilds the model from them.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Immunization
import dev.ohs.fhir.model.r4b.PositiveInt
import kotlinx.serialization.Serializable

@Serializable
public data class ImmunizationProtocolAppliedDoseNumberSurrogate(
  public var doseNumberPositiveInt: Int? = null,
  public var _doseNumberPositiveInt: Element? = null,
  public var doseNumberString: String? = null,
  public var _doseNumberString: Element? = null,
) {
  /**
   * Both candidates are passed to from, and the !! makes this throw NullPointerException whenever
   * from returns null.
   */
  public fun toModel(): Immunization.ProtocolApplied.DoseNumber =
    Immunization.ProtocolApplied.DoseNumber.from(
      PositiveInt.of(doseNumberPositiveInt, _doseNumberPositiveInt),
      dev.ohs.fhir.model.r4b.String.of(doseNumberString, _doseNumberString)
    )!!

  public companion object {
    public fun fromModel(model: Immunization.ProtocolApplied.DoseNumber):
        ImmunizationProtocolAppliedDoseNumberSurrogate {
      // The safe calls leave a pair of fields null when its accessor returns null.
      val doseNumberPositiveIntPrimitive = model.asPositiveInt()?.value?.value
      val _doseNumberPositiveInt = model.asPositiveInt()?.value?.toElement()
      val doseNumberStringPrimitive = model.asString()?.value?.value
      val _doseNumberString = model.asString()?.value?.toElement()
      return ImmunizationProtocolAppliedDoseNumberSurrogate(
        doseNumberPositiveIntPrimitive,
        _doseNumberPositiveInt,
        doseNumberStringPrimitive,
        _doseNumberString,
      )
    }
  }
}
