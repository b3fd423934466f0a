/*
 * Converts a MedicationRequest medication choice to and from a flat serializable form with one
 * nullable property per alternative, a codeable concept or a reference, each with its own
 * serializer. fromModel copies each alternative from its own accessor, and toModel passes both
 * back to Medication.from to rebuild the choice.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.MedicationRequest
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class MedicationRequestMedicationSurrogate(
  @Serializable(with = CodeableConceptSerializer::class)
  var medicationCodeableConcept: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) var medicationReference: Reference? = null,
) {
  /**
   * The !! turns a null result from Medication.from into a NullPointerException, so decoding fails
   * instead of yielding a missing medication.
   */
  fun toModel(): MedicationRequest.Medication {
    return MedicationRequest.Medication.from(
      medicationCodeableConcept,
      medicationReference,
    )!!
  }

  companion object {
    /**
     * Each property stays null when its accessor returns null.
     */
    fun fromModel(model: MedicationRequest.Medication): MedicationRequestMedicationSurrogate {
      return MedicationRequestMedicationSurrogate(
        medicationCodeableConcept = model.asCodeableConcept()?.value,
        medicationReference = model.asReference()?.value,
      )
    }
  }
}
