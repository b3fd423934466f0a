/*
 * Maps ExplanationOfBenefit.Accident.Location, which holds either an Address or a Reference, to
 * and from a serializable record with one nullable field per alternative.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Address
import dev.ohs.fhir.model.r5.ExplanationOfBenefit
import dev.ohs.fhir.model.r5.Reference
import kotlinx.serialization.Serializable

@Serializable
public data class ExplanationOfBenefitAccidentLocationSurrogate(
  public var locationAddress: Address? = null,
  public var locationReference: Reference? = null
) {
  /**
   * Both fields go to from; the !! throws if from returns null.
   */
  public fun toModel(): ExplanationOfBenefit.Accident.Location =
      ExplanationOfBenefit.Accident.Location.from(locationAddress, locationReference)!!

  public companion object {
    public fun fromModel(`model`: ExplanationOfBenefit.Accident.Location):
        ExplanationOfBenefitAccidentLocationSurrogate {
      // Only the alternative the model actually holds yields a non-null value, so the other field
      // stays null.
      val `value` = model.asAddress()?.value
      val `value_` = model.asReference()?.value

      return ExplanationOfBenefitAccidentLocationSurrogate(locationAddress = `value`,
          locationReference = `value_`)
    }
  }
}
