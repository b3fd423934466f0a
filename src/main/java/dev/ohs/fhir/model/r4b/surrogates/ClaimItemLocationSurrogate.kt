/*
 * Holds Claim.Item.Location as three nullable fields (concept, address, reference), one per
 * alternative, so kotlinx.serialization can encode and decode it; fromModel fills them from a
 * model and toModel rebuilds the model.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Address
import dev.ohs.fhir.model.r4b.Claim
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.AddressSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ClaimItemLocationSurrogate(
    @Serializable(with = CodeableConceptSerializer::class)
    var locationCodeableConcept: CodeableConcept? = null,
    @Serializable(with = AddressSerializer::class) var locationAddress: Address? = null,
    @Serializable(with = ReferenceSerializer::class) var locationReference: Reference? = null,
) {
  /**
   * All three fields are passed to from in a fixed order, and !! turns a null result into a
   * NullPointerException instead of returning null.
   */
  fun toModel(): Claim.Item.Location =
      Claim.Item.Location.from(locationCodeableConcept, locationAddress, locationReference)!!

  companion object {
    /**
     * Each field copies the value from its matching accessor and stays null when that accessor
     * returns null.
     */
    fun fromModel(model: Claim.Item.Location) =
        ClaimItemLocationSurrogate(
            locationCodeableConcept = model.asCodeableConcept()?.value,
            locationAddress = model.asAddress()?.value,
            locationReference = model.asReference()?.value,
        )
  }
}
