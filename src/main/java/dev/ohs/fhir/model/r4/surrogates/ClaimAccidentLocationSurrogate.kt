/*
 * Maps Claim.Accident.Location to and from a serializable form holding its Address and Reference
 * alternatives as separate nullable fields.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Address
import dev.ohs.fhir.model.r4.Claim
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.AddressSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ClaimAccidentLocationSurrogate(
  @Serializable(with = AddressSerializer::class) var locationAddress: Address? = null,
  @Serializable(with = ReferenceSerializer::class) var locationReference: Reference? = null,
) {
  /**
   * Product.from's counterpart for locations; !! throws NullPointerException if Location.from
   * returns null for this pair.
   */
  fun toModel(): Claim.Accident.Location =
    Claim.Accident.Location.from(locationAddress, locationReference)!!

  companion object {
    /**
     * Each field is filled only when its accessor returns non-null.
     */
    fun fromModel(model: Claim.Accident.Location): ClaimAccidentLocationSurrogate =
      ClaimAccidentLocationSurrogate(model.asAddress()?.value, model.asReference()?.value)
  }
}
