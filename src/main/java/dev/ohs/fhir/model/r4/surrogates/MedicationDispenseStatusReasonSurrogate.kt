/*
 * Converts the status reason choice of a dispense between the model, where it is a CodeableConcept
 * or a Reference, and a surrogate that holds each option in its own nullable field.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.MedicationDispense
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class MedicationDispenseStatusReasonSurrogate(
  @Serializable(with = CodeableConceptSerializer::class)
  var statusReasonCodeableConcept: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  var statusReasonReference: Reference? = null,
) {
  /**
   * The result of StatusReason.from is asserted non-null, so a null from it throws
   * NullPointerException here.
   */
  fun toModel(): MedicationDispense.StatusReason =
    MedicationDispense.StatusReason.from(
      statusReasonCodeableConcept,
      statusReasonReference,
    )!!

  companion object {
    /**
     * Each field takes the wrapped value of its accessor, or null when that accessor returns null.
     */
    fun fromModel(model: MedicationDispense.StatusReason): MedicationDispenseStatusReasonSurrogate =
      MedicationDispenseStatusReasonSurrogate(
        statusReasonCodeableConcept = model.asCodeableConcept()?.value,
        statusReasonReference = model.asReference()?.value,
      )
  }
}
