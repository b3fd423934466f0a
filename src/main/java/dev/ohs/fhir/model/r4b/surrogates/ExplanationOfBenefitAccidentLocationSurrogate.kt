/*
 * Converts an accident location between its serializable two-field form and the model's choice
 * type, using from when decoding and the asAddress and asReference accessors when encoding.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Address
import dev.ohs.fhir.model.r4b.ExplanationOfBenefit
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

@Serializable
data class ExplanationOfBenefitAccidentLocationSurrogate(
  var locationAddress: Address? = null,
  var locationReference: Reference? = null,
) {
  /**
   * The !! throws a NullPointerException whenever from returns null for the given pair of fields.
   */
  fun toModel(): ExplanationOfBenefit.Accident.Location =
    ExplanationOfBenefit.Accident.Location.from(
      locationAddress = locationAddress,
      locationReference = locationReference,
    )!!

  companion object {
    fun fromModel(model: ExplanationOfBenefit.Accident.Location) =
      ExplanationOfBenefitAccidentLocationSurrogate(
        locationAddress = model.asAddress()?.value,
        locationReference = model.asReference()?.value,
      )
  }
}
