/*
 * Converts ExplanationOfBenefit.AddItem.Location to and from a flat serializable form with one
 * nullable property for each shape the location can take: a CodeableConcept, an Address or a
 * Reference. fromModel fills each property from the matching as* accessor, and toModel passes all
 * three back to Location.from.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Address
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.ExplanationOfBenefit
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.AddressSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ExplanationOfBenefitAddItemLocationSurrogate(
  @Serializable(with = CodeableConceptSerializer::class)
  var locationCodeableConcept: CodeableConcept? = null,
  @Serializable(with = AddressSerializer::class)
  var locationAddress: Address? = null,
  @Serializable(with = ReferenceSerializer::class)
  var locationReference: Reference? = null,
) {
  /**
   * All three properties go to Location.from in this fixed order. If from returns null, the !!
   * throws NullPointerException, so a decoded location that from rejects fails here rather than
   * producing a null model.
   */
  fun toModel(): ExplanationOfBenefit.AddItem.Location =
    ExplanationOfBenefit.AddItem.Location.from(
      locationCodeableConcept,
      locationAddress,
      locationReference,
    )!!

  companion object {
    /**
     * Each as* accessor that returns null leaves its property null. toModel reads these same three
     * properties, so it receives exactly the values read here.
     */
    fun fromModel(model: ExplanationOfBenefit.AddItem.Location): ExplanationOfBenefitAddItemLocationSurrogate =
      ExplanationOfBenefitAddItemLocationSurrogate(
        locationCodeableConcept = model.asCodeableConcept()?.value,
        locationAddress = model.asAddress()?.value,
        locationReference = model.asReference()?.value,
      )
  }
}
