/*
 * Carries a ClaimResponse.AddItem.Location as three nullable fields that kotlinx.serialization can
 * encode, and converts between them and the model. fromModel fills each field from its matching
 * accessor, and toModel passes all three back to Location.from.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Address
import dev.ohs.fhir.model.r4b.ClaimResponse
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.AddressSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ClaimResponseAddItemLocationSurrogate(
  var locationCodeableConcept: @Serializable(with = CodeableConceptSerializer::class) CodeableConcept? = null,
  var locationAddress: @Serializable(with = AddressSerializer::class) Address? = null,
  var locationReference: @Serializable(with = ReferenceSerializer::class) Reference? = null,
) {
  /**
   * The !! throws a NullPointerException when Location.from returns null, so callers always get a
   * non-null Location.
   */
  fun toModel(): ClaimResponse.AddItem.Location = ClaimResponse.AddItem.Location.from(locationCodeableConcept, locationAddress, locationReference)!!

  companion object {
    /**
     * A field stays null wherever its accessor yields null.
     */
    fun fromModel(model: ClaimResponse.AddItem.Location): ClaimResponseAddItemLocationSurrogate =
      ClaimResponseAddItemLocationSurrogate(model.asCodeableConcept()?.value, model.asAddress()?.value, model.asReference()?.value)
  }
}
