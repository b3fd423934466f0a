/*
 * Converts a Claim accident location choice to and from a serializable pair of nullable fields,
 * one for each option, each with its own serializer.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Address
import dev.ohs.fhir.model.r5.Claim
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.AddressSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer

import kotlinx.serialization.Serializable

@Serializable
data class ClaimAccidentLocationSurrogate(
    @Serializable(with = AddressSerializer::class) var locationAddress: Address? = null,
    @Serializable(with = ReferenceSerializer::class) var locationReference: Reference? = null,
) {
  fun toModel(): Claim.Accident.Location {
    // The trailing !! throws a NullPointerException whenever from returns null for the given
    // fields.
    return Claim.Accident.Location.from(
        locationAddress,
        locationReference,
    )!!
  }

  companion object {
    /**
     * Null-safe calls leave the field for the option the model lacks as null.
     */
    fun fromModel(
        model: Claim.Accident.Location,
    ) =
        ClaimAccidentLocationSurrogate(
            locationAddress = model.asAddress()?.value,
            locationReference = model.asReference()?.value,
        )
  }
}
