/*
 * Maps the medication choice of MedicationAdministration between its serialized pair and the
 * model's Medication type. The pair is a CodeableConcept or a Reference, each with its own
 * serializer.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.MedicationAdministration
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class MedicationAdministrationMedicationSurrogate(
  @Serializable(with = CodeableConceptSerializer::class)
  public var medicationCodeableConcept: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) public var medicationReference: Reference? = null,
) {

  /**
   * Medication.from picks the case from both fields; a null result makes the !! throw
   * NullPointerException.
   */
  public fun toModel(): MedicationAdministration.Medication =
    MedicationAdministration.Medication.from(
      codeableConcept = medicationCodeableConcept,
      reference = medicationReference,
    )!!

  public companion object {
    /**
     * The safe calls leave the field for a case the model does not hold null.
     */
    public fun fromModel(
      model: MedicationAdministration.Medication
    ): MedicationAdministrationMedicationSurrogate =
      MedicationAdministrationMedicationSurrogate(
        medicationCodeableConcept = model.asCodeableConcept()?.value,
        medicationReference = model.asReference()?.value,
      )
  }
}
