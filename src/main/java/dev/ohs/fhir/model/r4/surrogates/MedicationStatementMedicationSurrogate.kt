/*
 * Maps the MedicationStatement medication choice, a CodeableConcept or a Reference, to a surrogate
 * with one nullable property per alternative, and back.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.MedicationStatement
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class MedicationStatementMedicationSurrogate(
  @Serializable(with = CodeableConceptSerializer::class)
  var medicationCodeableConcept: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  var medicationReference: Reference? = null,
) {
  /**
   * Passes both candidates to Medication.from. The !! turns a null result into a
   * NullPointerException rather than a null model.
   */
  fun toModel(): MedicationStatement.Medication =
    MedicationStatement.Medication.from(
      medicationCodeableConcept,
      medicationReference,
    )!!

  companion object {
    /**
     * An as-accessor that yields null leaves its matching property null.
     */
    fun fromModel(model: MedicationStatement.Medication): MedicationStatementMedicationSurrogate =
      MedicationStatementMedicationSurrogate(
        medicationCodeableConcept = model.asCodeableConcept()?.value,
        medicationReference = model.asReference()?.value,
      )
  }
}
