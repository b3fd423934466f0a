/*
 * Converts MedicationAdministration.Medication to and from a flat serializable form with one
 * nullable field per choice variant, a codeable concept or a reference. fromModel fills the fields
 * from the model, and toModel passes both fields back to Medication.from.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.MedicationAdministration
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
data class MedicationAdministrationMedicationSurrogate(
  // What was administered.
  @Serializable(with = CodeableConceptSerializer::class)
  var medicationCodeableConcept: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) var medicationReference: Reference? = null,
) {
  /**
   * The !! throws a NullPointerException whenever Medication.from returns null for the given pair
   * of fields.
   */
  fun toModel(): MedicationAdministration.Medication {
    return MedicationAdministration.Medication.from(
      medicationCodeableConcept,
      medicationReference,
    )!!
  }

  companion object {
    fun fromModel(
      model: MedicationAdministration.Medication
    ): MedicationAdministrationMedicationSurrogate {
      // A null from either as... call leaves that field null in the surrogate.
      return MedicationAdministrationMedicationSurrogate(
        // What was administered.
        medicationCodeableConcept = model.asCodeableConcept()?.value,
        medicationReference = model.asReference()?.value,
      )
    }
  }
}
