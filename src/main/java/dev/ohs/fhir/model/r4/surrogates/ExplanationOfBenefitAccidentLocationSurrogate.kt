/*
 * Flat serializable form of an accident location, with an address field and a reference field;
 * toModel and fromModel convert between it and the model's Location.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Address
import dev.ohs.fhir.model.r4.ExplanationOfBenefit
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.AddressSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ExplanationOfBenefitAccidentLocationSurrogate(
  @Serializable(with = AddressSerializer::class) var locationAddress: Address? = null,
  @Serializable(with = ReferenceSerializer::class) var locationReference: Reference? = null,
) {
  fun toModel(): ExplanationOfBenefit.Accident.Location {
    // The !! throws a NullPointerException whenever from returns null, so decoding fails instead
    // of yielding a null Location.
    return ExplanationOfBenefit.Accident.Location.from(locationAddress, locationReference)!!
  }

  companion object {
    fun fromModel(
      model: ExplanationOfBenefit.Accident.Location
    ): ExplanationOfBenefitAccidentLocationSurrogate {
      // A field stays null when the matching as-call returns null.
      return ExplanationOfBenefitAccidentLocationSurrogate(
        model.asAddress()?.value,
        model.asReference()?.value
      )
    }
  }
}
