/*
 * Maps the claim item location choice type to and from a flat kotlinx.serialization record, where
 * fromModel fills one nullable field per option and toModel passes all three fields to the model's
 * from factory.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Address
import dev.ohs.fhir.model.r4.Claim
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.AddressSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Serializable form of the claim item location choice type, one nullable field per option.
 */
@Serializable
data class ClaimItemLocationSurrogate(
  @Serializable(with = CodeableConceptSerializer::class)
  var locationCodeableConcept: CodeableConcept? = null,
  @Serializable(with = AddressSerializer::class)
  var locationAddress: Address? = null,
  @Serializable(with = ReferenceSerializer::class)
  var locationReference: Reference? = null,
) {
  /**
   * A null result from from throws NullPointerException here because of the non-null assertion.
   */
  fun toModel(): Claim.Item.Location = Claim.Item.Location.from(
    locationCodeableConcept,
    locationAddress,
    locationReference,
  )!!

  companion object {
    /**
     * A null from any as-accessor leaves that field null in the record.
     */
    fun fromModel(model: Claim.Item.Location) = ClaimItemLocationSurrogate(
      locationCodeableConcept = model.asCodeableConcept()?.value,
      locationAddress = model.asAddress()?.value,
      locationReference = model.asReference()?.value,
    )
  }
}
