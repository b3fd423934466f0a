/*
 * Converts the other-therapy medication choice between its model form and a flat serializable
 * shape with one nullable field per alternative. fromModel fills the fields from the model, and
 * toModel rebuilds the choice through Medication.from.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.MedicinalProductIndication
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class MedicinalProductIndicationOtherTherapyMedicationSurrogate(
  @Serializable(with = CodeableConceptSerializer::class)
  var medicationCodeableConcept: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) var medicationReference: Reference? = null,
) {
  /**
   * The !! makes this throw NullPointerException whenever from returns null for the current pair
   * of fields.
   */
  fun toModel(): MedicinalProductIndication.OtherTherapy.Medication =
    MedicinalProductIndication.OtherTherapy.Medication.from(
      medicationCodeableConcept,
      medicationReference,
    )!!

  companion object {
    /**
     * A null from either accessor leaves that field null.
     */
    fun fromModel(
      model: MedicinalProductIndication.OtherTherapy.Medication,
    ): MedicinalProductIndicationOtherTherapyMedicationSurrogate =
      MedicinalProductIndicationOtherTherapyMedicationSurrogate(
        model.asCodeableConcept()?.value,
        model.asReference()?.value,
      )
  }
}
