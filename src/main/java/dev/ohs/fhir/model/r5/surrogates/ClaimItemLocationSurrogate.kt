/*
 * Converts a Claim.Item.Location, which holds a CodeableConcept, an Address or a Reference, to and
 * from three flat nullable properties that kotlinx.serialization can encode. fromModel reads each
 * variant through asCodeableConcept, asAddress and asReference, and toModel hands all three
 * properties back to Location.from to rebuild the choice.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Address
import dev.ohs.fhir.model.r5.Claim
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.AddressSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ClaimItemLocationSurrogate(
  @Serializable(with = CodeableConceptSerializer::class) var locationCodeableConcept: CodeableConcept? = null,
  @Serializable(with = AddressSerializer::class) var locationAddress: Address? = null,
  @Serializable(with = ReferenceSerializer::class) var locationReference: Reference? = null,
) {
  /**
   * The !! turns a null result from Location.from into a NullPointerException instead of returning
   * a nullable model.
   */
  fun toModel(): Claim.Item.Location =
    Claim.Item.Location.from(
      locationCodeableConcept,
      locationAddress,
      locationReference,
    )!!

  companion object {
    fun fromModel(model: Claim.Item.Location): ClaimItemLocationSurrogate =
      ClaimItemLocationSurrogate(
        locationCodeableConcept = model.asCodeableConcept()?.value,
        locationAddress = model.asAddress()?.value,
        locationReference = model.asReference()?.value,
      )
  }
}
