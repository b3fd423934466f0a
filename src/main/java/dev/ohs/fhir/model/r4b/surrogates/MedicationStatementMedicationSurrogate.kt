/*
 * Converts the MedicationStatement.Medication choice, either a CodeableConcept or a Reference, to
 * and from a surrogate that holds one nullable field per choice.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.MedicationStatement
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

@Serializable
data class MedicationStatementMedicationSurrogate(
  var medicationCodeableConcept: CodeableConcept? = null,
  var medicationReference: Reference? = null,
) {
  /**
   * The !! throws a NullPointerException whenever Medication.from returns null for the two fields
   * it is given.
   */
  fun toModel(): MedicationStatement.Medication = MedicationStatement.Medication.from(
    medicationCodeableConcept,
    medicationReference,
  )!!

  companion object {
    fun fromModel(model: MedicationStatement.Medication): MedicationStatementMedicationSurrogate = MedicationStatementMedicationSurrogate(
      medicationCodeableConcept = model.asCodeableConcept()?.value,
      medicationReference = model.asReference()?.value,
    )
  }
}
