/*
 * Converts the MedicationDispense.StatusReason choice, either a CodeableConcept or a Reference, to
 * and from a surrogate that holds one nullable field per choice.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.MedicationDispense
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

@Serializable
data class MedicationDispenseStatusReasonSurrogate(
  var statusReasonCodeableConcept: CodeableConcept? = null,
  var statusReasonReference: Reference? = null,
) {
  fun toModel(): MedicationDispense.StatusReason = MedicationDispense.StatusReason.from(
    statusReasonCodeableConcept,
    statusReasonReference,
  )!!

  companion object {
    /**
     * Each field is filled from the matching as-accessor, so only the variant the model holds is
     * set.
     */
    fun fromModel(model: MedicationDispense.StatusReason): MedicationDispenseStatusReasonSurrogate = MedicationDispenseStatusReasonSurrogate(
      statusReasonCodeableConcept = model.asCodeableConcept()?.value,
      statusReasonReference = model.asReference()?.value,
    )
  }
}
