/*
 * Converts an immunization's applied-protocol dose number choice to and from a flat serializable
 * form that has a value field and an Element field for each of its two types. fromModel fills each
 * pair from the matching accessor, and toModel rebuilds the choice from both pairs.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Immunization
import dev.ohs.fhir.model.r4.PositiveInt
import kotlinx.serialization.Serializable

@Serializable
internal data class ImmunizationProtocolAppliedDoseNumberSurrogate(
  var doseNumberPositiveInt: Int? = null,
  var _doseNumberPositiveInt: Element? = null,
  var doseNumberString: String? = null,
  var _doseNumberString: Element? = null
) {
  companion object {
    fun fromModel(model: Immunization.ProtocolApplied.DoseNumber) = ImmunizationProtocolAppliedDoseNumberSurrogate(doseNumberPositiveInt = model.asPositiveInt()?.value?.value, _doseNumberPositiveInt = model.asPositiveInt()?.value?.toElement(), doseNumberString = model.asString()?.value?.value, _doseNumberString = model.asString()?.value?.toElement())
  }

  /**
   * The non-null assertion throws a NullPointerException whenever DoseNumber.from returns null.
   */
  fun toModel(): Immunization.ProtocolApplied.DoseNumber = dev.ohs.fhir.model.r4.Immunization.ProtocolApplied.DoseNumber.from(dev.ohs.fhir.model.r4.PositiveInt.of(doseNumberPositiveInt, _doseNumberPositiveInt), dev.ohs.fhir.model.r4.String.of(doseNumberString, _doseNumberString))!!
}
