/*
 * Holds the three possible forms of an ExplanationOfBenefit.AddItem.Location (coded concept,
 * address, reference) as separate nullable fields, so kotlinx serialization can handle the choice
 * as flat properties. toModel passes all three fields to Location.from, and fromModel fills each
 * field from the matching as… view of the model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Address
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.ExplanationOfBenefit
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.AddressSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ExplanationOfBenefitAddItemLocationSurrogate(
  @Serializable(with = CodeableConceptSerializer::class) var locationCodeableConcept: CodeableConcept? = null,
  @Serializable(with = AddressSerializer::class) var locationAddress: Address? = null,
  @Serializable(with = ReferenceSerializer::class) var locationReference: Reference? = null
) {
  fun toModel(): ExplanationOfBenefit.AddItem.Location {
    // The !! throws a NullPointerException whenever from returns null for the decoded combination
    // of fields.
    return ExplanationOfBenefit.AddItem.Location.from(
      locationCodeableConcept,
      locationAddress,
      locationReference
    )!!
  }

  companion object {
    fun fromModel(model: ExplanationOfBenefit.AddItem.Location): ExplanationOfBenefitAddItemLocationSurrogate {
      val concept = model.asCodeableConcept()
      val address = model.asAddress()
      val reference = model.asReference()
      // A null result from an as… call leaves the matching field null, which is also its default.
      return ExplanationOfBenefitAddItemLocationSurrogate(
        concept?.value,
        address?.value,
        reference?.value
      )
    }
  }
}
