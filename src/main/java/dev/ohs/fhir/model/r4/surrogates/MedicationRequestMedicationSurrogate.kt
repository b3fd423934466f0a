/*
 * Converts the medication choice of a medication request between a serializable shape, which has
 * one nullable field per variant, and the model's choice type, through toModel and fromModel.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.MedicationRequest
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class MedicationRequestMedicationSurrogate(
  @Serializable(with = CodeableConceptSerializer::class)
  public var medicationCodeableConcept: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  public var medicationReference: Reference? = null,
) {
  /**
   * The !! throws a NullPointerException whenever from returns null for the given pair of fields.
   */
  public fun toModel(): MedicationRequest.Medication =
    MedicationRequest.Medication.from(medicationCodeableConcept, medicationReference)!!

  public companion object {
    public fun fromModel(model: MedicationRequest.Medication): MedicationRequestMedicationSurrogate =
      with(model) {
        // Each as call yields null unless the model holds that variant, so the field for the other
        // variant stays null.
        MedicationRequestMedicationSurrogate(asCodeableConcept()?.value, asReference()?.value)
      }
  }
}
