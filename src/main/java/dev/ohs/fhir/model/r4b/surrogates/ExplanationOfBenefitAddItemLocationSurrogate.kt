/*
 * Converts the location choice of an added item between the ExplanationOfBenefit.AddItem.Location
 * model and a flat surrogate. The surrogate has one field per allowed type, named in the FHIR JSON
 * locationX style.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Address
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.ExplanationOfBenefit
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

@Serializable
data class ExplanationOfBenefitAddItemLocationSurrogate(
  var locationCodeableConcept: CodeableConcept? = null,
  var locationAddress: Address? = null,
  var locationReference: Reference? = null,
) {
  /**
   * All three candidates go to from in this order. If from yields null, the !! throws
   * NullPointerException.
   */
  fun toModel(): ExplanationOfBenefit.AddItem.Location = ExplanationOfBenefit.AddItem.Location.from(
    locationCodeableConcept,
    locationAddress,
    locationReference,
  )!!

  companion object {
    /**
     * An as* accessor that returns null leaves its field null.
     */
    fun fromModel(model: ExplanationOfBenefit.AddItem.Location): ExplanationOfBenefitAddItemLocationSurrogate = ExplanationOfBenefitAddItemLocationSurrogate(
      locationCodeableConcept = model.asCodeableConcept()?.value,
      locationAddress = model.asAddress()?.value,
      locationReference = model.asReference()?.value,
    )
  }
}
