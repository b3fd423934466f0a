/*
 * Converts a Claim accident location choice to and from a flat pair of nullable fields for
 * serialization: fromModel copies each branch's value into its own field, and toModel rebuilds the
 * choice from those fields.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Address
import dev.ohs.fhir.model.r4b.Claim
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.AddressSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class ClaimAccidentLocationSurrogate(
  @Serializable(with = AddressSerializer::class) var locationAddress: Address? = null,
  @Serializable(with = ReferenceSerializer::class) var locationReference: Reference? = null,
) {
  public fun toModel(): Claim.Accident.Location {
    // The !! turns a null result from from into a NullPointerException instead of returning null.
    return Claim.Accident.Location.from(locationAddress, locationReference)!!
  }

  public companion object {
    public fun fromModel(model: Claim.Accident.Location): ClaimAccidentLocationSurrogate {
      // Each as-call may return null, and ?.value then leaves that field null.
      val chosenLocationAddress = model.asAddress()
      val locationAddress = chosenLocationAddress?.value

      val chosenLocationReference = model.asReference()
      val locationReference = chosenLocationReference?.value

      return ClaimAccidentLocationSurrogate(
        locationAddress = locationAddress,
        locationReference = locationReference,
      )
    }
  }
}
