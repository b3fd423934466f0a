/*
 * Converts the MedicationDispense.Medication choice, either a CodeableConcept or a Reference, to
 * and from a surrogate that holds one nullable field per choice.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.MedicationDispense
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

@Serializable
data class MedicationDispenseMedicationSurrogate(
  var medicationCodeableConcept: CodeableConcept? = null,
  var medicationReference: Reference? = null,
) {
  /**
   * The !! throws a NullPointerException whenever Medication.from returns null for the two fields
   * it is given.
   */
  fun toModel(): MedicationDispense.Medication = MedicationDispense.Medication.from(
    medicationCodeableConcept,
    medicationReference,
  )!!

  companion object {
    fun fromModel(model: MedicationDispense.Medication): MedicationDispenseMedicationSurrogate = MedicationDispenseMedicationSurrogate(
      medicationCodeableConcept = model.asCodeableConcept()?.value,
      medicationReference = model.asReference()?.value,
    )
  }
}
