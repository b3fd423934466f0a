/*
 * Turns a ClaimResponse.AddItem.Location choice into three nullable properties, one for each
 * variant type (CodeableConcept, Address, Reference), for kotlinx.serialization, and builds the
 * choice again from them through Location.from.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Address
import dev.ohs.fhir.model.r5.ClaimResponse
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.AddressSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ClaimResponseAddItemLocationSurrogate(
  @Serializable(with = CodeableConceptSerializer::class) var locationCodeableConcept: CodeableConcept? = null,
  @Serializable(with = AddressSerializer::class) var locationAddress: Address? = null,
  @Serializable(with = ReferenceSerializer::class) var locationReference: Reference? = null,
) {
  /**
   * Location.from receives all three properties. If it returns null, the !! raises a
   * NullPointerException.
   */
  fun toModel(): ClaimResponse.AddItem.Location =
    ClaimResponse.AddItem.Location.from(
      locationCodeableConcept,
      locationAddress,
      locationReference,
    )!!

  companion object {
    /**
     * Each property is read through the matching as accessor; where that accessor gives null, the
     * property stays null.
     */
    fun fromModel(model: ClaimResponse.AddItem.Location): ClaimResponseAddItemLocationSurrogate =
      ClaimResponseAddItemLocationSurrogate(
        locationCodeableConcept = model.asCodeableConcept()?.value,
        locationAddress = model.asAddress()?.value,
        locationReference = model.asReference()?.value,
      )
  }
}
